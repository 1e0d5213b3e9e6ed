/*
 * Drives the analysis dialogs through the Program helpers: an expression is keyed on Main, a
 * button or menu command opens a dialog, its fields are filled, Calculate is clicked, and the
 * shown form, labels and result lines are checked. search() bundles the interval steps shared by
 * the roots, extrema and inflection tests, and every test starts from Program.fresh().
 */
package calc;

import static calc.Program.click;
import static calc.Program.command;
import static calc.Program.find;
import static calc.Program.keys;
import static calc.Program.results;
import static calc.Program.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.codename1.e.ae;
import com.codename1.e.i;
import com.codename1.e.o;

import java.util.ArrayList;


import org.junit.Test;

/** The analysis dialogs, opened from Main, typed into and closed with their buttons. */
public class AnalysisTest {

    /**
     * Searches below the shown form, so the dialog must already be shown; an unknown name gives a
     * NullPointerException.
     */
    private static void type(String field, String text) {
        ((ae) find(field, shown())).b(text);
    }

    /** Enters the expression, opens the interval dialog with the command and calculates. */
    private static Program search(String expression, String commandName, String from, String to) {
        Program p = Program.fresh();
        keys(expression);
        command(commandName);
        // The command has to replace Main with the interval dialog before the fields are searched.
        assertEquals("IntervalResultDialog", shown().aZ());
        type("FromIntervalTextField", from);
        type("ToIntervalTextField", to);
        click(p.app.getCalculateButton(shown()));
        return p;
    }

    @Test
    public void derivativesFromTheButtonAndTheCommand() {
        Program p = Program.fresh();
        // x^3-2x has the derivatives 3x^2-2, 6x and 6, which the dialog's text areas show beside
        // the function.
        keys("x^3-2x");
        p.press("dfxButton");
        o dialog = shown();
        assertEquals("Derivatives", dialog.bO().br());
        assertEquals("x^3-2x", p.app.getFxTextArea(dialog).s());
        assertEquals("3x^2-2", p.app.getDxTextArea(dialog).s());
        assertEquals("6x", p.app.getDdxTextArea(dialog).s());
        assertEquals("6", p.app.getDddxTextArea(dialog).s());
        click(find("OkButton", dialog));
        assertSame(p.app.mainForm, shown());
        command("Derivatives");
        assertEquals("DerivativesDialog", shown().aZ());
    }

    @Test
    public void rootsAreListedAndTheDialogsCloseWithTheirButtons() {
        Program p = search("x^3-2x", "Roots", "-10", "10");
        o result = shown();
        // x^3-2x = x(x^2-2) has the roots -√2, 0 and √2 in [-10, 10], so the count is 3.
        assertEquals("3", p.app.getNumberLabel(result).br());
        click(p.app.getChangeIntervalButton(result));
        assertSame(p.app.intervalResultDialog, shown());
        // On [0.5, 5] only √2 remains, listed as 1sqrt(2).
        type("FromIntervalTextField", "0.5");
        type("ToIntervalTextField", "5");
        click(p.app.getCalculateButton(shown()));
        assertEquals("[x≈1sqrt(2)]", results().toString());
        click(p.app.getBackButton(shown()));
        assertSame(p.app.mainForm, shown());
    }

    @Test
    public void maximaAndMinima() {
        // f'(x) = 3x^2-3 vanishes at ±1: f(-1) = 2 is the maximum and f(1) = -2 the minimum; only
        // the first two lines are pinned by position.
        search("x^3-3x", "Maxima/Minima", "-4", "4");
        ArrayList<Object> lines = results();
        assertEquals("Found  1 Maxima:", lines.get(0));
        assertEquals("1.: f(-1.0)=2.0", lines.get(1));
        assertTrue(lines.toString(), lines.contains("Found  1 Minima:"));
        assertTrue(lines.toString(), lines.contains("1.: f(1.0)≈-2.0"));
    }

    @Test
    public void inflectionPoint() {
        // f''(x) = 6x vanishes only at 0, where f(0) = 0.
        search("x^3-3x", "Inflection Points", "-4", "4");
        assertEquals("[Found  1 Inflection Points, f(0)=0.0]", results().toString());
    }

    @Test
    public void aSearchThatMeetsGapsWarnsAboutThem() {
        // ln(x is undefined for x ≤ 0, so the scan over [-10, 10] meets a gap; x = 1 is still
        // found, and Back shows the warning before Main.
        Program p = search("ln(x", "Roots", "-10", "10");
        assertSame(p.app.resultDialog, shown());
        assertEquals("[x≈1.0]", results().toString());
        click(p.app.getBackButton(shown()));
        o warning = shown();
        assertEquals("DiscontinuousDialog", warning.aZ());
        assertEquals(p.app.discontinuousText, p.app.getTextArea(warning).s());
        click(find("OkButton", warning));
        assertSame(p.app.mainForm, shown());
    }

    @Test
    public void valueTableHasARowPerStepAndABadStepShowsTheError() {
        Program p = Program.fresh();
        keys("x^2");
        command("Value Table");
        type("FromTextField", "0");
        type("ToTextField", "1");
        type("StepwidthhTextField", "0.25");
        click(p.app.getCalculateButton(shown()));
        i rows = p.app.getResultContainer(shown());
        // 0 to 1 in steps of 0.25 gives five rows, x = 0, 0.25, 0.5, 0.75 and 1; row 2 holds 0.5
        // and 0.5² = 0.25.
        assertEquals(5, rows.bs());
        assertEquals("0.5", p.app.getXLabel(rows.e(2)).br());
        assertEquals("0.25", p.app.getYLabel(rows.e(2)).br());
        click(p.app.getChangeIntervalButton(shown()));
        // A step width of 0 ends in the error dialog instead of a table.
        type("StepwidthhTextField", "0");
        click(p.app.getCalculateButton(shown()));
        assertEquals("ErrorDialog", shown().aZ());
    }

    @Test
    public void valueAtATypedExpression() {
        Program p = Program.fresh();
        keys("sin(x");
        command("Get value");
        o dialog = shown();
        // The field starts with ?; sin(π/2) = 1 prints as 1.0 and one entry is listed.
        assertEquals("?", ((ae) find("UserInputTextField", dialog)).s());
        type("UserInputTextField", "π/2");
        click(p.app.getCalculateButton(dialog));
        assertEquals("1.0", p.app.getResultLabel(dialog).br());
        i listed = p.app.getResultContainer(dialog);
        assertEquals(1, listed.bs());
        click(p.app.getCancelButton(dialog));
        assertSame(p.app.mainForm, shown());
    }

    @Test
    public void definiteIntegral() {
        Program p = Program.fresh();
        keys("x^2");
        command("Definite Integral");
        o dialog = shown();
        type("FromTextField", "0");
        type("ToTextField", "3");
        click(p.app.getCalculateButton(dialog));
        assertEquals("≈", p.app.getEqualLabel(dialog).br());
        // ∫₀³ x² dx = 27/3 = 9, a numerical result marked with ≈.
        assertEquals(9, Double.parseDouble(p.app.getResultLabel(dialog).br()), 1e-9);
    }
}
