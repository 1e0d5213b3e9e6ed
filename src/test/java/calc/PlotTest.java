/*
 * Drives the graph screen and the function list: an expression is plotted from Main, the
 * PlotComponent is painted into a BufferedImage, and the first curve is located by its green
 * pixels to check zooms, keys, drags, pinches, markers and trace mode. Expected rows rest on the
 * component's size and starting scale, so changing either moves them.
 */
package calc;

import static calc.Program.click;
import static calc.Program.command;
import static calc.Program.find;
import static calc.Program.key;
import static calc.Program.keys;
import static calc.Program.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.codename1.e.ae;
import com.codename1.e.d_2;
import com.codename1.e.g_2;
import com.codename1.e.i;
import com.codename1.e.o;
import com.codename1.e.p;

import java.awt.image.BufferedImage;


import org.junit.Test;

/** The graph screen and the function list, driven through the running program. */
public class PlotTest {
    private static final int GREEN = 0x00FF00;

    private static BufferedImage paint(PlotComponent graph) {
        // The image takes the component's size; j and then a are each handed their own Graphics on
        // it, so the picture holds what both calls draw.
        BufferedImage image = new BufferedImage(graph.P(), graph.Q(), BufferedImage.TYPE_INT_RGB);
        graph.j(new p(image.createGraphics()));
        graph.a(new p(image.createGraphics()));
        return image;
    }

    /** The topmost row where the first curve crosses that column, -1 if it does not. */
    private static int curveAt(BufferedImage image, int column) {
        // The first green row from the top is returned, so a steep curve yields its highest pixel
        // in that column.
        for (int y = 0; y < image.getHeight(); y++) {
            if ((image.getRGB(column, y) & 0xFFFFFF) == GREEN) return y;
        }
        return -1;
    }

    private static Program plotted(String expression) {
        Program p = Program.fresh();
        keys(expression);
        p.press("plotButton");
        assertSame(p.app.graphCanvas, shown());
        return p;
    }

    @Test
    public void plotDrawsTheCurveWhereItBelongs() {
        PlotComponent graph = plotted("x^2").app.graphCanvas;
        BufferedImage image = paint(graph);
        // 21 pixels a unit around the centre (180, 320): f(1) = 1 lies at (201, 299), f(2) = 4 at (222, 236).
        assertEquals(299, curveAt(image, 201), 2);
        assertEquals(236, curveAt(image, 222), 2);
        // Column 60 is x ≈ -5.7, where x² ≈ 33 lies about 690 px above the centre, off the image.
        assertEquals(-1, curveAt(image, 60));
    }

    @Test
    public void plotCommandAndEnterOnThePlotButtonShowTheGraphAndBackReturns() {
        Program p = Program.fresh();
        keys("x^2");
        command("Plot");
        assertSame(p.app.graphCanvas, shown());
        command("Back");
        assertSame(p.app.mainForm, shown());
        find("plotButton", p.app.mainForm).aJ();
        key(10);
        assertSame(p.app.graphCanvas, shown());
        key(-8);
    }

    @Test
    public void lenaPlotsItsThreeFixedCurves() {
        Program p = Program.fresh();
        p.app.display.b("Lena");
        command("Plot");
        assertSame(p.app.graphCanvas, shown());
        assertEquals(3, p.app.graphCanvas.getCurves().size());
    }

    @Test
    public void zoomButtonsPanKeysAndRecentre() {
        PlotComponent graph = plotted("x^2").app.graphCanvas;
        int before = curveAt(paint(graph), 222);
        graph.c(graph.buttonX + 2, graph.zoomInY + 2);
        graph.d(graph.buttonX + 2, graph.zoomInY + 2);
        int zoomed = curveAt(paint(graph), 222);
        // Column 222 is 42 px right of centre, so at s pixels a unit the curve stands 42²/s px
        // above it: 84 at s = 21; zooming in raises s and so the row.
        assertTrue("zoomed in " + zoomed, zoomed > before + 3);
        graph.c(graph.buttonX + 2, graph.zoomOutY + 2);
        graph.d(graph.buttonX + 2, graph.zoomOutY + 2);
        assertEquals(before, curveAt(paint(graph), 222));
        // The keys '*', '#', -4 and '2' move the curve off its start row, and '5' brings back the
        // start view.
        key('*');
        key('#');
        key(-4);
        key('2');
        assertNotEquals(before, curveAt(paint(graph), 222));
        key('5');
        assertEquals(before, curveAt(paint(graph), 222));
    }

    @Test
    public void dragPansAndTwoPointDragZooms() {
        PlotComponent graph = plotted("x^2").app.graphCanvas;
        int before = curveAt(paint(graph), 222);
        graph.c(100, 400);
        for (int x = 100; x <= 200; x += 20) {
            graph.e(x, 400);
            Program.pause(10);
        }
        graph.d(200, 400);
        // A drag of 100 px in six moves 10 ms apart leaves the view flinging: the curve has moved
        // at release and is still moving 300 ms later.
        assertTrue(graph.flinging);
        int released = curveAt(paint(graph), 222);
        assertNotEquals(before, released);
        Program.pause(300);
        assertNotEquals(released, curveAt(paint(graph), 222));
        graph.c(0, 0);
        graph.d(0, 0);
        key('5');
        // '5' recentres first; the fingers then spread from 100 px to 140 px apart, zooming in so
        // the curve at column 222 sits lower.
        graph.a(new int[] {100, 200}, new int[] {300, 300});
        graph.d(new int[] {100, 200}, new int[] {300, 300});
        graph.d(new int[] {80, 220}, new int[] {300, 300});
        graph.b(new int[] {80, 220}, new int[] {300, 300});
        assertTrue(curveAt(paint(graph), 222) > before + 3);
    }

    @Test
    public void markersTraceAndLongPressTracing() {
        PlotComponent graph = plotted("x^2").app.graphCanvas;
        key('7');
        BufferedImage image = paint(graph);
        // After '7', the pixel one right of the centre (180, 320) is red.
        assertEquals(0xFF0000, image.getRGB(181, 320) & 0xFFFFFF);
        key('3');
        image = paint(graph);
        // After '3', green lies within 20 px of the bottom in the right half.
        assertTrue(greenBelow(image, graph.Q() - 20, graph.P() / 2, graph.P()));
        key('3');
        graph.k(60, 300);
        assertTrue(graph.traceMode);
        // The long press at (60, 300) turns trace mode on, with green within 40 px of the bottom
        // in the left half; the release turns it off.
        assertTrue(greenBelow(paint(graph), graph.Q() - 40, 0, graph.P() / 2));
        graph.d(60, 300);
        assertTrue(!graph.traceMode);
    }

    private static boolean greenBelow(BufferedImage image, int top, int left, int right) {
        for (int y = top; y < image.getHeight(); y++) {
            for (int x = left; x < right; x++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) == GREEN) return true;
            }
        }
        return false;
    }

    @Test
    public void graphCommandsToggleMarkersAndShowZoomHelp() {
        Program p = plotted("x^3-3x");
        PlotComponent graph = p.app.graphCanvas;
        command("Roots");
        command("Maxima/Minima");
        command("Inflection Points");
        command("π");
        assertTrue(graph.getShowRoots() && graph.getShowExtrema() && graph.getShowInflections() && graph.getShowRadianAxis());
        command("Help");
        // Help on the graph screen shows the zoom help text, and its button returns to the graph,
        // not Main.
        assertEquals(p.app.zoomHelpText, p.app.getTextArea(shown()).s());
        click(find("Button", shown()));
        assertSame(graph, shown());
    }

    @Test
    public void functionListPlotsFindsIntersectionsAndDeletes() {
        Program p = Program.fresh();
        GraphForm app = p.app;
        keys("x^2");
        command("Add new Function");
        // Adding a function clears the display to 0, so the list then holds x^2 and 2x.
        assertEquals("0", p.display());
        keys("2x");
        command("Functions");
        o list = shown();
        i rows = app.getFunctionsContainerList(list);
        assertEquals(2, rows.bs());
        for (int r = 0; r < 2; r++) click(find("CheckBox", rows.e(r)));

        click(app.getFunctionsPlotButton(list));
        assertEquals(2, app.graphCanvas.getCurves().size());
        command("Back");
        assertSame(list, shown());

        click(app.getIntersectionsButton(list));
        o interval = shown();
        ((ae) find("FromIntervalTextField", interval)).b("-10");
        ((ae) find("ToIntervalTextField", interval)).b("10");
        click(app.getCalculateButton(interval));
        // x² = 2x at x = 0 and x = 2.
        assertEquals("[x≈0, x≈2.0]", Program.results().toString());
        click(app.getBackButton(shown()));
        assertSame(list, shown());

        click(find("CheckBox", rows.e(1)));
        // Clicking row 1 again unchecks it, so delete removes only x^2, and 2x is left unchecked.
        click(app.getDeleteButton(list));
        assertEquals(1, rows.bs());
        assertEquals("f(x)=2x", app.getFunctionLabel((g_2) rows.e(0)).br());
        assertTrue(!((d_2) find("CheckBox", rows.e(0))).B());
        click(app.getBackButton(list));
        assertSame(app.mainForm, shown());
    }

    @Test
    public void aFunctionListedTwiceAndIntersectionsThatDoNotParse() {
        Program p = Program.fresh();
        GraphForm app = p.app;
        keys("+x");
        command("Functions");
        click(app.getBackButton(shown()));
        command("Functions");
        o list = shown();
        i rows = app.getFunctionsContainerList(list);
        // After opening the list twice with +x on the display there are two rows of the same
        // function.
        assertEquals(2, rows.bs());
        for (int r = 0; r < 2; r++) click(find("CheckBox", rows.e(r)));

        click(app.getIntersectionsButton(list));
        // Intersections of the two rows end in the error dialog, whose button returns to the list.
        assertEquals("ErrorDialog", shown().aZ());
        click(find("Button", shown()));
        assertSame(list, shown());

        click(app.getDeleteButton(list));
        // Both rows are still checked, so delete empties the list.
        assertEquals(0, rows.bs());
    }
}
