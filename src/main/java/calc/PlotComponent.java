/*
 * Draws Function curves over a world window set by panX, panY and zoomFactor. Around them it draws
 * a grid, axes with tick labels, optional root, extremum and inflection markers, trace readouts
 * and two zoom buttons, and it turns input carrying a screen point, several points or a key code
 * into window changes followed by ax(). The four toScreen/toWorld methods share one mapping, so
 * drawing and hit tests agree. paintPlot recomputes minX..maxY, refreshes the markers, then draws
 * layer by layer; handlers and refresh methods read the bounds from its last run. Zoom-hold and
 * fling run as java.util.Timer tasks, so zoomFactor, stepSize and the velocities also change on
 * timer threads.
 */
package calc;

import com.codename1.e.n;
import com.codename1.e.o;
import com.codename1.e.p;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * PlotComponent draws the grid, axes, all plotted curves, root, extremum and inflection markers,
 * the trace overlay and the zoom buttons. It handles drag, pinch, key navigation and fling scrolling.
 */
public class PlotComponent extends o {

    /** Spacing added between tick labels and axes text */
    private static final int textPadding = "-0.2 ".length();

    /** Visible trace X position on screen */
    int traceX;

    /** All plotted curves */
    ArrayList<Function> curves;

    /* Zoom button layout */
    int buttonX;
    /**
     * Set by a(p) from P(), font.a() and cr().ah() each time it runs, and read by the hit tests in
     * c and k; before a(p) first runs, buttonX, buttonWidth, zoomInY and zoomOutY are all 0.
     */
    int buttonWidth;
    int zoomInY;
    int buttonHeight;
    int zoomOutY;

    /* Scroll/fling tracking */
    long lastDragTime;
    /**
     * Screen units per millisecond from the last two e samples, computed as previous position
     * minus current, so a positive value means the point moved toward smaller coordinates; d
     * starts a fling when either magnitude exceeds 0.1.
     */
    float velocityX;
    float velocityY;
    /**
     * -1 means no baseline; b and d reset it so each new two-point sequence measures its spread
     * from its own first sample.
     */
    int pinchBaseDistance;
    /**
     * font.a(' ') taken at the start of each paintPlot run and added as spacing around labels and
     * readouts.
     */
    private int spaceWidth;
    /**
     * Screen column of the trace marker, moved one unit per step and kept between 0 and P() by the
     * bounds checks in e and b(int).
     */
    private int markerX;
    /**
     * Anchor of the step-wise pan in e; it moves to the current point only when a step fires, so
     * small movements add up until they cross the threshold instead of being lost.
     */
    private int lastTouchX;
    private int lastTouchY;

    /* Tick alignment flags to ensure smooth stepping without jumping */
    private boolean xPassedLeft;
    /**
     * All four are set to true on every c call; after a step in one direction e clears that
     * direction's flag and sets the opposite one, and a set flag also admits a step over the
     * larger stepSize/75 threshold.
     */
    private boolean xPassedRight;
    private boolean yPassedUp;
    private boolean yPassedDown;
    private int padding = 4;
    boolean dirty = false;
    /**
     * True while a zoom button is held; e still records velocity but returns before panning, and b
     * and d cancel zoomTimer when it is set.
     */
    boolean zoomHeld = false;
    /**
     * -1 marks no previous drag sample; c resets both when it cancels a running fling.
     */
    int lastDragX = -1;
    int lastDragY = -1;
    /**
     * k creates a new Timer on each call and cancels it at once when the point misses both
     * buttons.
     */
    Timer zoomTimer = null;
    /**
     * Created in d for a fling and cancelled either by its own task once both velocities drop
     * below 0.1 or by the next c call.
     */
    Timer flingTimer = null;

    /* Plot display flags */
    private boolean showYAxis = true;
    /**
     * This flag and showYAxis work with swapped roles: showYAxis lets the horizontal line at world
     * y = 0 be drawn short when that row is off screen, and showXAxis does the same for the
     * vertical line at x = 0. Key 57 negates both at once.
     */
    private boolean showXAxis = true;
    private boolean showGrid = true;
    /**
     * While set, paintPlot, e and b(int) call refreshRoots before drawing or panning. Key 55
     * negates this, showExtrema and showInflections together, so if the setters left them unequal
     * they stay unequal.
     */
    private boolean showRoots = false;
    private boolean showExtrema = false;
    private boolean showInflections = false;
    /**
     * When set, drawAxes labels the x axis in multiples of pi/2 instead of integers and tenths.
     */
    private boolean showRadianAxis = false;

    /* Interaction mode flags */
    boolean traceMode = false;
    /**
     * Set by d when a fling starts and cleared by c; while set, e decays the stored velocities by
     * 0.9 per call instead of measuring them.
     */
    boolean flinging = false;
    /**
     * While set, horizontal steps in e and the left/right keys move markerX instead of panX, and
     * paintPlot draws the readout for curves.get(traceIndex); advanceTraceCurve turns it on and
     * off.
     */
    private boolean traceActive = false;
    /**
     * Negated by key 49; while set, paintPlot lists each curve's getExpression() in that curve's
     * color.
     */
    private boolean showLegend = true;

    /* Pan and zoom center + dynamic graphing window */
    private float panX = 0.0f;
    /**
     * panX and panY place the window: its centre is at world x = -panX and world y = panY, because
     * toScreenX adds panX to the world x while toScreenY subtracts panY from the world y.
     */
    private float panY = 0.0f;
    /**
     * Screen units per world unit. Every zoom step adds or subtracts 2; zooming in needs a visible
     * width of at least 0.4 units and zooming out needs a value above 2, so starting from 21 the
     * value stays odd and the smallest reached is 1 (3 > 2, then 3 - 2).
     */
    private int zoomFactor = 21;

    /* Grid window bounds */
    private float minX = 0;
    /**
     * Written by paintPlot; handlers use them for the 0.4-unit zoom limit and the refresh methods
     * pass them to the Function searches, so between runs they describe the last drawn window.
     */
    private float maxX = 0;
    private float maxY = 0;
    private float minY = 0;

    /* Ruler tick step */
    private int stepSize = 10;

    /* Active trace curve */
    private int traceIndex = -1;

    /* Highlight state for zoom buttons */
    private boolean zoomInHighlight = false;
    /**
     * Set by c when the point lands on a button and cleared by b and d; a(p) fills that button in
     * 0xD0D0D0 while set.
     */
    private boolean zoomOutHighlight = false;
    /**
     * Replaced with a new n.g() result at the start of every paintPlot run; a(p) uses whatever
     * value it holds at that moment.
     */
    n font = n.g();

    public boolean getShowRadianAxis() {
        return showRadianAxis;
    }

    public void setShowRadianAxis(boolean show) {
        this.showRadianAxis = show;
    }

    public boolean getShowInflections() {
        return showInflections;
    }

    public void setShowInflections(boolean show) {
        this.showInflections = show;
    }

    public boolean getShowExtrema() {
        return showExtrema;
    }

    public void setShowExtrema(boolean show) {
        this.showExtrema = show;
    }

    public boolean getShowRoots() {
        return showRoots;
    }

    /**
     * Only stores the flag; the search runs from paintPlot on its next run while the flag is set,
     * and from e and b(int) before a pan.
     */
    public void setShowRoots(boolean show) {
        this.showRoots = show;
    }

    public void setCurves(ArrayList<Function> curves) {
        // Keeps the list reference, so later additions or removals show on the next draw.
        // paintPlot stops after the axes for a null or empty list, but the refresh methods and
        // advanceTraceCurve call curves.size() directly and so expect a non-null list.
        this.curves = curves;
    }

    public ArrayList<Function> getCurves() {
        return curves;
    }

    public PlotComponent() {
        a_("Form");
    }

    @Override
    public void bF() {
        super.bF();
        // Puts the trace marker a quarter of the way across P() whenever bF runs, after the
        // superclass call.
        markerX = P() / 4;
    }

    /**
     * Sets plot grid step size
     */
    private synchronized void setStepSize(int newStepSize) {
        // stepSize is written from the zoom-hold TimerTasks as well as from the caller's thread,
        // so both accessors are synchronized on this object.
        this.stepSize = newStepSize;
    }

    /**
     * Returns plot grid step size
     */
    private synchronized int getStepSize() {
        return this.stepSize;
    }

    /**
     * Main paint method
     */
    @Override
    public void j(p g) {
        // Everything except the zoom buttons is drawn in paintPlot; the buttons are drawn by a(p).
        paintPlot(g);
    }

    /**
     * Repaints the plot.
     */
    @Override
    public void a(int[] x, int[] y) {
        ax();
    }

    @Override
    public void b(int[] x, int[] y) {
        // Clearing the baseline here makes the next two-point sequence start fresh in d(int[],
        // int[]).
        pinchBaseDistance = -1;

        if (zoomHeld) {
            try {
                zoomHeld = false;
                // zoomHeld can be set by c without k having created a timer, so zoomTimer may
                // still be null here; the catch absorbs any exception from cancel.
                zoomTimer.cancel();
            } catch (Exception ignored) {}
        }

        zoomInHighlight = false;
        zoomOutHighlight = false;

        super.f(x, y);
        ax();
    }

    /**
     * Draws the zoom-in and zoom-out buttons
     */
    @Override
    public void a(p g) {
        super.a(g);

        // With P() = 240 and font.a() = 16, buttonX = 240 - max(30, 34 + 17) = 189 and buttonWidth
        // = max(26, 34) = 34, so the buttons are square and end 17 units short of P().
        buttonX = this.P() - Math.max(font.a() * 2 - 2, this.P() / 7 + this.P() / 14);
        buttonWidth = Math.max((int)(1.5 * font.a()) + 2, this.P() / 7);
        buttonHeight = buttonWidth;

        // A zero from cr().ah() falls back to Q(). With a height of 320 and buttonHeight 34,
        // zoomInY = 320 - (85 + 17) = 218 and zoomOutY = 320 - (34 + 17) = 269, leaving 17 units
        // between the buttons.
        int parentHeight = cr().ah();
        if (parentHeight == 0)
            parentHeight = this.Q();
        zoomInY = parentHeight - ((int)(2.5 * buttonHeight) + this.P() / 14);
        zoomOutY = parentHeight - (buttonHeight + this.P() / 14);

        // The highlight is drawn before the 0xC80000 shapes so those are drawn over it.
        if(zoomInHighlight) {
            g.a(0xD0D0D0);
            g.c(buttonX, zoomInY, buttonWidth, buttonHeight, 0,360);
        }

        g.a(0xC80000);
        // Two 2-unit bars centred on the button form the plus sign; the zoom-out button below gets
        // only the horizontal bar.
        g.d(buttonX - 1 + buttonWidth / 2, zoomInY + 2, 2 , buttonHeight - 4);
        g.d(buttonX + 2, zoomInY - 1 + buttonHeight / 2, buttonWidth - 4 , 2);
        g.d(buttonX, zoomInY, buttonWidth, buttonHeight, 0,360);

        if(zoomOutHighlight) {
            g.a(0xD0D0D0);
            g.c(buttonX, zoomOutY, buttonWidth, buttonHeight, 0,360);
        }

        g.a(0xC80000);
        g.d(buttonX + 2, zoomOutY - 1 + buttonHeight / 2, buttonWidth - 4 , 2);
        g.d(buttonX, zoomOutY, buttonWidth, buttonHeight, 0,360);
    }

    /**
     * Handles zoom button holding and tracing on touch
     */
    @Override
    public void k(int pX, int pY) {
        // A hit on either button schedules a task at once and then every 70 ms on the timer's
        // thread until b or d cancels it. Each tick moves stepSize one place along
        // prevStep/nextStep even when the zoom limit blocks the change to zoomFactor.
        zoomTimer = new Timer();

        if (pX >= buttonX  && pX <=buttonX + buttonWidth && pY >= zoomInY  && pY <=zoomInY + buttonHeight) {
            TimerTask zoomIn = new TimerTask() {
                @Override
                public void run() {
                    setStepSize(prevStep(getStepSize()));
                    // The limit reads maxX and minX from the last paintPlot run, so the first tick
                    // that finds the visible width under 0.4 world units stops adding to
                    // zoomFactor.
                    if (maxX - minX >= 0.4) {
                        zoomFactor += 2;
                        ax();
                    }
                }
            };
            zoomTimer.schedule(zoomIn, 0, 70);
            zoomHeld = true;
        }
        else if (pX >= buttonX  && pX <=buttonX + buttonWidth && pY >= zoomOutY  && pY <=zoomOutY + buttonHeight) {
            TimerTask zoomOut= new TimerTask() {
                @Override
                public void run() {
                    setStepSize(nextStep(getStepSize()));
                    if(zoomFactor > 2) {
                        zoomFactor -= 2;
                        ax();
                    }
                }
            };
            zoomTimer.schedule(zoomOut, 0, 70);
            zoomHeld = true;
        }
        else {
            // A miss on both buttons drops the new timer and enters trace mode with the vertical
            // readout line at this column.
            zoomTimer.cancel();
            onInteraction();
            traceMode = true;

            if(traceMode)
                traceX = pX;
            ax();
        }
    }

    /**
     * Executed when drag motion completes
     */
    @Override
    public void d(int pX, int pY) {
        /* Fling logic if it was moving */
        if(Math.abs(velocityX) > 0.1f || Math.abs(velocityY) > 0.1f) {
            // A fling repeats e every 30 ms with a point one 30-ms velocity step beyond the last
            // one. Because flinging is set, each e call multiplies both velocities by 0.9, so a
            // start of 1.0 leads to 22 e calls before the task cancels itself, about 660 ms in.
            flinging = true;
            flingTimer = new Timer();
            TimerTask flingTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if(Math.abs(velocityX) < 0.1f && Math.abs(velocityY) < 0.1f) {
                        velocityX = velocityY = 0;
                        flingTimer.cancel();
                        return;
                    }
                    // The point is lastDragX - velocityX * 30 because velocity was measured as
                    // previous minus current per millisecond, so this continues the last movement
                    // as if 30 ms had passed.
                    e((int)(lastDragX - velocityX * 30), (int)(lastDragY - velocityY * 30));
                }
            };
            flingTimer.schedule(flingTimerTask, 0, 30);
        }

        // Ending the sequence also leaves trace mode and drops the pinch baseline.
        pinchBaseDistance = -1;
        traceMode = false;
        if(zoomHeld) {
            try {
                zoomHeld = false;
                zoomTimer.cancel();
            } catch (Exception ignored) {}
        }

        super.d(pX, pY);
        zoomInHighlight = false;
        zoomOutHighlight = false;
        ax();
    }

    /**
     * Initial touch press begins graph panning or tracing
     */
    @Override
    public void c(int pX, int pY) {
        // A new c call stops any running fling and marks both drag anchors unset with -1.
        if (flingTimer != null) {
            flingTimer.cancel();
            flingTimer = null;
            lastDragX = -1;
            lastDragY = -1;
        }

        flinging = false;
        velocityX = velocityY = 0;

        // A hit on a button applies one zoom step right here, and when the limit allows it also
        // sets zoomHeld so e skips panning.
        if(pX >= buttonX  && pX <=buttonX + buttonWidth && pY >= zoomInY && pY <= zoomInY + buttonHeight) {
            zoomInHighlight = true;
            setStepSize(prevStep(getStepSize()));
            if (maxX - minX >= 0.4) {
                zoomFactor += 2;
                zoomHeld = true;
                ax();
            }
        }

        if(pX >= buttonX  && pX <=buttonX + buttonWidth && pY >= zoomOutY  && pY <=zoomOutY + buttonHeight) {
            setStepSize(nextStep(getStepSize()));
            zoomOutHighlight = true;
            if(zoomFactor > 2) {
                zoomFactor -= 2;
                zoomHeld = true;
                ax();
            }
        }

        // The new point becomes the pan anchor and all four direction flags are set, so the first
        // step in any direction may pass either threshold.
        lastTouchX = pX;
        lastTouchY = pY;

        yPassedDown = true;
        yPassedUp = true;
        xPassedRight = true;
        xPassedLeft = true;
        ax();
        super.c(pX, pY);
    }

    /**
     * Handles panning, tracing, graph navigation as user drags.
     */
    @Override
    public void e(int pX, int pY) {
        // In trace mode a drag only moves the readout column; velocity and panning are skipped.
        if(traceMode) {
            traceX = pX;
            ax();
            return;
        }

        // dt is in milliseconds; when two samples share a timestamp the old velocity is kept
        // rather than dividing by zero.
        long now = System.currentTimeMillis();
        if(flinging) {
            velocityX *= 0.9;
            velocityY *= 0.9;
        }
        else if(now != lastDragTime) {
            float dt = now - lastDragTime;
            velocityX = (lastDragX - pX) / dt;
            velocityY = (lastDragY - pY) / dt;
        }

        lastDragTime = now;
        lastDragX = pX; lastDragY = pY;

        // Velocity and anchors are still recorded while a zoom button is held, but no pan happens.
        if(zoomHeld)
            return;

        /* Movement in x-direction to pan left or right */
        if ((toWorldX(pX) - toWorldX(lastTouchX) > getStepSize() / 150f) || (xPassedRight && toWorldX(pX) - toWorldX(lastTouchX) > getStepSize() / 75f)) {
            // A step fires when the point has moved more than stepSize/150 world units. With
            // stepSize 10 and zoomFactor 21 that is 0.067 units, about 1.4 screen units, and each
            // step moves panX by a fixed stepSize/40 = 0.25 units, about 5 screen units, however
            // far the point went.
            xPassedRight = false;
            xPassedLeft = true;

            /* Tracing mode moves the marker instead of panning */
            if(traceActive) {
                // While tracing, movement toward larger x walks the marker left, one unit per
                // step.
                if(markerX > 0) {
                    markerX--;
                }
            }
            else {
                // Markers are refreshed against the bounds from before this pan; paintPlot
                // refreshes them again for the new window.
                if(showRoots)
                    refreshRoots();

                if(showExtrema)
                    refreshExtrema();

                if(showInflections)
                    refreshInflections();

                panX += getStepSize() / 40f;
            }

            // The anchor jumps to the current point, so one e call makes at most one step per
            // direction.
            lastTouchX = pX;
        }

        if ((toWorldX(pX) - toWorldX(lastTouchX) < 0 && Math.abs(toWorldX(pX) - toWorldX(lastTouchX)) > getStepSize() / 150f) || (xPassedLeft && toWorldX(pX) - toWorldX(lastTouchX) < 0 && Math.abs(toWorldX(pX) - toWorldX(lastTouchX)) > getStepSize() / 75f)) {
            xPassedLeft = false;
            xPassedRight = true;

            if(traceActive) {
                if(markerX < this.P()) {
                    markerX++;
                }
            }
            else {
                if(showRoots)
                    refreshRoots();

                if(showExtrema)
                    refreshExtrema();

                if(showInflections)
                    refreshInflections();

                panX -= getStepSize() / 40f;
            }

            lastTouchX = pX;
        }

        /* Panning vertically */
        if ((toWorldY(pY) - toWorldY(lastTouchY) > getStepSize() / 150f) || (yPassedDown && toWorldY(pY) - toWorldY(lastTouchY) > getStepSize() / 75f)) {
            yPassedDown = false;
            yPassedUp = true;
            // Movement toward larger world y lowers panY, which moves the window centre down and
            // so carries the content along with the point.
            panY -= getStepSize() / 40f;
            lastTouchY = pY;
        }

        if ((toWorldY(pY) - toWorldY(lastTouchY) < 0 && Math.abs(toWorldY(pY) - toWorldY(lastTouchY)) > getStepSize() / 150f) || (yPassedUp && Math.abs(toWorldY(pY) - toWorldY(lastTouchY)) > getStepSize() / 75f)) {
            yPassedUp = false;
            yPassedDown = true;

            panY += getStepSize() / 40f;
            lastTouchY = pY;
        }

        ax();
    }

    /**
     * Pinch zoom
     */
    @Override
    public void d(int[] x, int[] y) {
        // With fewer than two points this acts as an ordinary drag with the first point.
        if(x.length < 2 || y.length < 2) {
            e(x[0], y[0]);
            return;
        }

        // The first two-point sample sets the baseline spread.
        if(pinchBaseDistance == -1)
            pinchBaseDistance = (int) Math.sqrt((x[0] - x[1]) * (x[0] - x[1]) + (y[0] - y[1]) * (y[0] - y[1]));

        int distanceChange = (int) Math.sqrt((x[0] - x[1]) * (x[0] - x[1]) + (y[0] - y[1]) * (y[0] - y[1])) - pinchBaseDistance;

        // Integer division means the spread must change by at least 20: 19 / 10 is 1, which fails
        // > 1, while 20 / 10 is 2.
        if(Math.abs(distanceChange) / 10 > 1) {
            // Spreading apart zooms in and closing zooms out, under the same limits as the
            // buttons.
            if(distanceChange > 0) {
                if(maxX - minX >= 0.4) {
                    setStepSize(prevStep(getStepSize()));
                    zoomFactor += 2;
                    ax();
                }
            }
            else {
                if(zoomFactor > 2) {
                    setStepSize(nextStep(getStepSize()));
                    zoomFactor -= 2;
                    ax();
                }
            }

            // Resetting the baseline after a step means each further change of 20 gives another
            // step, rather than one per sample.
            pinchBaseDistance = (int) Math.sqrt((x[0] - x[1]) * (x[0] - x[1]) + (y[0] - y[1]) * (y[0] - y[1]));
        }

        ax();
    }


    /**
     * Draws grid, axes, ruler, traces, values, legend, etc.
     */
    private void paintPlot(p g) {
        // The background goes down first and each later block draws over it: grid, axes, curves,
        // markers, trace readouts, legend.
        font = n.g();
        g.a(font);
        spaceWidth = font.a(' ');

        g.a(0x000000);
        g.d(0, 0, this.P(), this.Q());

        g.a(0xFFFFFF);

        // stepSize restarts at 1 on every run; drawAxes grows it until its label tests pass, and
        // the handlers between runs use the grown value.
        setStepSize(1);

        /* Compute world coordinate bounds */
        try {
            // With P() = 240, zoomFactor 21 and panX 0, minX = -120 / 21 ≈ -5.71 and maxX ≈ 5.71;
            // P()/2 is integer division, so an odd width loses half a unit.
            minX = (float) -(this.P()/2) / zoomFactor - panX;
            maxX = (float) (this.P()/2) / zoomFactor - panX;
        }
        catch(Exception ignored) {}
        // Screen row 0 gives the largest y and row Q() the smallest, because toWorldY negates the
        // offset from the middle.
        maxY = toWorldY(0);
        minY = toWorldY(Q());

        // Searches run before drawing so the markers match the window computed above.
        if(showRoots)
            refreshRoots();

        if(showExtrema)
            refreshExtrema();

        if(showInflections)
            refreshInflections();

        // Screen positions of world y = 0 and x = 0; the axis blocks below replace them with fixed
        // positions when that axis lies outside the window.
        int xAxisY = toScreenY(0);
        int yAxisX = toScreenX(0);

        /* Determine whether axes will show arrows */
        boolean yAxisIsArrow = false;
        boolean xAxisIsArrow = false;

        /* Draw grid */
        if(showGrid) {
            g.a(0x303030);

            // One grid line per integer world coordinate, so the count grows as zoomFactor falls:
            // at zoomFactor 1 and P() = 240 there are about 240 vertical lines. The cast truncates
            // toward zero, so for a positive minX the first line can fall just left of the window.
            for(int i = (int) minX; i <= maxX; i++) {
                g.c(toScreenX(i), toScreenY(minY), toScreenX(i), toScreenY(maxY));
            }

            for(int i = (int) minY; i <= maxY; i++) {
                g.c(toScreenX(minX), toScreenY(i), toScreenX(maxX), toScreenY(i));
            }

            g.a(0xFFFFFF);
        }

        /* Draw axes */
        if (showYAxis && (maxY < 0 || minY > 0)) {
            // y = 0 lies outside the window: if the window is entirely below zero the short axis
            // is pinned 10 units from the top, otherwise one text line above the bottom.
            yAxisIsArrow = true;
            xAxisY = maxY < 0 ? 10 : this.Q() - font.a() - 3;
        }
        else {
            // Reached when y = 0 is in view or showYAxis is false: a full-width line at y = 0 with
            // a two-stroke arrowhead at the right edge.
            g.c(0, toScreenY(0), this.P(), toScreenY(0));
            g.c(this.P() - 5, toScreenY(0) - 5, this.P(), toScreenY(0));
            g.c(this.P() - 5, toScreenY(0) + 5, this.P(), toScreenY(0));
        }

        // Same choice for x = 0: when it lies outside the window the vertical axis is drawn short
        // 10 units from the left edge, on whichever side the window lies.
        if (showXAxis && (minX > 0 || maxX < 0)) {
            xAxisIsArrow = true;
            yAxisX = 10;
        }
        else {
            g.c(toScreenX(0), 0, toScreenX(0), this.Q());
            g.c(toScreenX(0) - 5, 5, toScreenX(0), 0);
            g.c(toScreenX(0) + 5, 5, toScreenX(0), 0);
        }

        /* Draw the X and Y axes */
        drawAxes(xAxisY, yAxisX, yAxisIsArrow, xAxisIsArrow, g);

        // Grid and axes are drawn even with no curves; everything after needs at least one.
        if (curves == null || curves.size() <= 0)
            return;

        /* Draw curves. */
        for (int i = 0; i < curves.size(); i++) {
            g.a(curves.get(i).colorForIndex(i));

            // Column 0 seeds the previous point, so the first segment in the loop runs from column
            // -1 to 0 at one height.
            float lastValue = (float) curves.get(i).evaluate(toWorldX(0));
            int lasty = toScreenY(lastValue);

            for (int j = 0; j < this.P(); j++) {
                float cur = (float) curves.get(i).evaluate(toWorldX(j));
                int cury = toScreenY(cur);

                /* Clipping to avoid drawing off-screen */
                if ((cury < 0 && lasty < 0) || (cury > this.Q() && lasty > this.Q()) || Math.abs(lasty) > (Integer.MAX_VALUE - this.Q())|| Math.abs(cury) > (Integer.MAX_VALUE - this.Q()) || Float.isNaN(lastValue) || Float.isNaN(cur)|| Float.isInfinite(cur) || Float.isInfinite(lastValue)) {
                    // Segments are skipped when both ends are above the top or both below the
                    // bottom, when either row is within Q() of the int range limits a float-to-int
                    // cast saturates at, or when either value is NaN or infinite. The previous
                    // point is still updated so the next segment starts from this column.
                    lastValue = cur;
                    lasty = cury;
                    continue;
                }

                /* Main function path */
                g.c(j - 1, lasty, j, cury);

                lastValue = cur;
                lasty = cury;
            }
        }

        /* Roots */
        if (showRoots) {
            /* Change color of zeros */
            g.a(0xFF0000);

            // roots is copied into an array and each element cast to Double, so it must hold only
            // Double values; values outside minX..maxX and those whose curve value is NaN are
            // skipped.
            for(int i = 0; i < curves.size(); i++) {
                Object[] values = new Object[curves.get(i).roots.size()];
                curves.get(i).roots.copyInto(values);

                for (int j = 0; j < values.length; j++) {
                    if (!((Double) values[j] >= minX && (Double) values[j] <= maxX))
                        continue;
                    float y = (float) curves.get(i).evaluate((Double) values[j]);
                    if (!Float.isNaN(y)) {
                        g.c(toScreenX((float) (double) values[j]) - 1, toScreenY(y) - 1, font.a()/4, font.a()/4, 0, 360);
                        g.d(toScreenX((float) (double) values[j]) - 1, toScreenY(y) - 1, font.a()/4, font.a()/4, 0, 360);
                    }
                }
            }

            /* Change from red back to normal (0xFFFFFF) */
            g.a(0xFFFFFF);
        }

        /* Extrema */
        if (showExtrema) {
            g.a(0xFF0000);

            /* Maxima */
            for(int i = 0; i < curves.size(); i++) {
                // Index 0 and index 1 get the same mark, so maxima and minima look alike on
                // screen.
                Object[] values = new Object[curves.get(i).extrema[0].size()];
                curves.get(i).extrema[0].copyInto(values);

                for (int j = 0; j < values.length; j++) {
                    if (!((Double) values[j] >= minX && (Double) values[j] <= maxX))
                        continue;
                    float y = (float) curves.get(i).evaluate((Double) values[j]);
                    if (!Float.isNaN(y)) {
                        // The mark is a horizontal dash 1.5 world units wide centred on the point,
                        // so its screen length follows zoom: about 31 units at zoomFactor 21.
                        g.c(toScreenX((float) (double) values[j] - 0.75f), toScreenY(y), toScreenX((float) (double) values[j] + 0.75f), toScreenY(y));
                    }
                }
            }

            /* Minima */
            for(int i = 0; i < curves.size(); i++) {
                Object[] values = new Object[curves.get(i).extrema[1].size()];
                curves.get(i).extrema[1].copyInto(values);

                for (int j = 0; j < values.length; j++) {
                    if (!((Double) values[j] >= minX && (Double) values[j] <= maxX))
                        continue;
                    float y = (float) curves.get(i).evaluate((Double) values[j]);
                    if (!Float.isNaN(y)) {
                        g.c(toScreenX((float) (double) values[j] - 0.75f), toScreenY(y), toScreenX((float) (double) values[j] + 0.75f), toScreenY(y));
                    }
                }
            }

            /* Change from red back to normal (0xFFFFFF) */
            g.a(0xFFFFFF);
        }

        /* Inflection points */
        if (showInflections) {
            // Inflection dots sit at the exact point, without the one-unit offset used for roots.
            g.a(0x006633);

            for(int i = 0; i < curves.size(); i++) {
                Object[] values = new Object[curves.get(i).inflections.size()];
                curves.get(i).inflections.copyInto(values);

                for (int j = 0; j < values.length; j++) {
                    if (!((Double) values[j] >= minX && (Double) values[j] <= maxX))
                        continue;
                    float y = (float) curves.get(i).evaluate((Double) values[j]);
                    if (!Float.isNaN(y)) {
                        g.c(toScreenX((float) (double) values[j]), toScreenY(y), font.a()/4, font.a()/4, 0, 360);
                        g.d(toScreenX((float) (double) values[j]), toScreenY(y), font.a()/4, font.a()/4, 0, 360);
                    }
                }
            }

            /* Change from green (0x006633) back to normal (0xFFFFFF) */
            g.a(0xFFFFFF);
        }

        /* Plot the trace curve */
        if(traceActive) {
            // advanceTraceCurve sets traceActive only while moving traceIndex into 0..size-1 and
            // clears it when resetting to -1.
            g.a(curves.get(traceIndex).colorForIndex(traceIndex));

            // A NaN or infinite value leaves valueY at 0, so the guide lines then run to the top
            // row.
            float value = (float) curves.get(traceIndex).evaluate(toWorldX(markerX));

            int valueY = 0;
            if(!Float.isNaN(value) && !Float.isInfinite(value))
                valueY = toScreenY(value);

            // The guide lines are drawn only while markerX is strictly inside the window; the text
            // readout is drawn regardless.
            if(markerX > toScreenX(minX) && markerX < toScreenX(maxX)) {
                g.c(markerX, valueY, markerX, toScreenY(0));
                g.c(toScreenX(0), valueY, markerX, valueY);
            }

            g.a(0x000000);

            // The readout area is filled in 0x000000 first and the text drawn over it in the
            // curve's color at the bottom right, using cr().ah() or Q() when that is zero.
            String s = "f(" + curves.get(traceIndex).formatPi(toWorldX(markerX)) + ")=" + curves.get(traceIndex).formatPi(value);

            g.d(this.P() - font.a(s) - spaceWidth, (cr().ah() == 0 ? this.Q(): cr().ah()) - font.a(), this.P(), this.Q());

            g.a(curves.get(traceIndex).colorForIndex(traceIndex));

            g.a(s, this.P() - font.a(s) - spaceWidth, (cr().ah() == 0 ? this.Q(): cr().ah()) - font.a());

            g.a(0xFFFFFF);
        }

        /* Tracing */
        if (traceMode) {
            /* Iterate backwards over the curves, drawing a value readout for each */
            for(int i = curves.size() - 1; i >= 0; i--) {
                // Each pass draws the vertical line in 0xFFFFFF, the color set before this block
                // and again at the end of every pass.
                g.c(traceX, 0, traceX, this.Q());

                g.a(curves.get(i).colorForIndex(i));
                float value = (float) curves.get(i).evaluate(toWorldX(traceX));
                int valueY = 0;
                if(!Float.isNaN(value) && !Float.isInfinite(value))
                    valueY = toScreenY(value);
                g.c(toScreenX(0), valueY, traceX, valueY);

                g.a(0x000000);

                String s = "f(" + curves.get(i).formatPi(toWorldX(traceX)) + ")=" + curves.get(i).formatPi(value);
                // Readouts stack upward from the bottom, one line height plus a third apart: with
                // a base of 320 and font.a() = 15, curve 0 sits at 320 - 15 - 7 - 5 = 293 and
                // curve 1 at 320 - 30 - 7 - 10 = 273.
                int tempY = (cr().ah() == 0 ? this.Q(): cr().ah()) - ((i + 1)*font.a()) - font.a() / 2 - ((i + 1)*font.a()/3);

                g.d(spaceWidth, tempY, font.a(s) + spaceWidth, font.a() + tempY);

                g.a(curves.get(i).colorForIndex(i));
                g.a(s, spaceWidth, tempY, 0);

                g.a(0xFFFFFF);
            }
        }

        /* Legend */
        if(showLegend) {
            for(int i = 0; i < curves.size(); i++) {
                g.a(curves.get(i).colorForIndex(i));
                // Expressions are listed one per font.a() rows, starting just below bO().Q().
                g.a(curves.get(i).getExpression(), 1, bO().Q() + 1 + ((i)*font.a()));
            }

            g.a(0xFFFFFF);
        }
    }

    /**
     * Converts world x to screen x
     */
    private int toScreenX(float p) {
        // Inverse of toWorldX: with P() = 240, zoomFactor 21 and panX 0, world x = 1 maps to 120 +
        // 21 = 141, and toWorldX(141) = 21 / 21 = 1.
        return (int)(this.P() / 2 + zoomFactor * (panX + p));
    }

    /**
     * Converts world y to screen y
     */
    private int toScreenY(float p) {
        // Rows grow downward while y grows upward, hence the subtraction from Q(): with Q() = 320,
        // zoomFactor 21 and panY 0, y = 1 maps to 320 - (160 + 21) = 139, and toWorldY(139) =
        // -(139 - 160) / 21 = 1.
        return this.Q() - (int)(this.Q() / 2 + zoomFactor * (p - panY));
    }

    /**
     * Converts screen x to world x
     */
    private float toWorldX(int p) {
        // The (int) casts in the toScreen methods truncate, so a round trip can shift a value by
        // up to 1/zoomFactor world units.
        return (1f / zoomFactor) * (p - this.P() / 2) - panX;
    }

    /**
     * Converts screen y to world y
     */
    private float toWorldY(int p) {
        return (-1f / zoomFactor) * (p - this.Q() / 2) + panY;
    }

    /**
     * Steps down tick spacing
     */
    private synchronized int prevStep(int a) {
        // Walks one place down 500, 200, 100, 50, 20, 10, 5, 2, 1; 1 stays 1 and any value outside
        // the list comes back unchanged.
        switch (a) {
            case 500: a = 200; break;
            case 200: a = 100; break;
            case 100: a = 50; break;
            case 50: a = 20; break;
            case 20: a = 10; break;
            case 10: a = 5; break;
            case 5: a = 2; break;
            case 2: a = 1; break;
        }
        return a;
    }

    /**
     * Steps up tick spacing
     */
    private synchronized int nextStep(int a) {
        // One place up the same list; 500 maps to itself, which is how the label loops in drawAxes
        // detect that the step cannot grow further.
        switch (a) {
            case 500: break;
            case 200: a = 500; break;
            case 100: a = 200; break;
            case 50: a = 100; break;
            case 20: a = 50; break;
            case 10: a = 20; break;
            case 5: a = 10; break;
            case 2: a = 5; break;
            case 1: a = 2; break;
        }
        return a;
    }

    /**
     * Draws vertical and horizontal axes ruler
     */
    private synchronized void drawAxes(int xAxisY, int yAxisX, boolean yAxisIsArrow, boolean xAxisIsArrow, p g) {
        // axisGap and yAxisGap stay 0 unless the matching axis is drawn short; then each trims a
        // quarter of the window from both ends, for the short axis and for the labelled range
        // alike.
        float axisGap = 0;
        float yAxisGap = 0;
        int tempStepSize = 0;

        /* If the horizontal axis is off screen, draw a short arrow in its place */
        if(yAxisIsArrow) {
            g.a(0xFFFFFF);
            // With minX -5.71 and maxX 5.71 the gap is 2.86, so the short axis spans -2.86..2.86
            // with its arrowhead at the larger end.
            axisGap = (float)Math.abs(minX - maxX)/4;
            g.c(toScreenX(minX + axisGap), xAxisY, toScreenX(maxX - axisGap), xAxisY);
            g.c(Math.max(toScreenX(minX + axisGap), toScreenX(maxX - axisGap)) - 3, xAxisY - 3, Math.max(toScreenX(minX + axisGap), toScreenX(maxX - axisGap)), xAxisY);
            g.c(Math.max(toScreenX(minX + axisGap), toScreenX(maxX - axisGap)) - 3, xAxisY + 3, Math.max(toScreenX(minX + axisGap), toScreenX(maxX - axisGap)), xAxisY);
        }

        /* If the vertical axis is off screen, draw a short arrow in its place */
        if(xAxisIsArrow) {
            g.a(0xFFFFFF);
            yAxisGap = (float)Math.abs(maxY - minY)/4;
            g.c(yAxisX, toScreenY(maxY - yAxisGap), yAxisX, toScreenY(minY + yAxisGap));
            g.c(yAxisX - 3, toScreenY(maxY - yAxisGap) + 3, yAxisX, toScreenY(maxY - yAxisGap));
            g.c(yAxisX + 3, toScreenY(maxY - yAxisGap) + 3, yAxisX, toScreenY(maxY - yAxisGap));
        }

        if(showRadianAxis) {
            g.a(0xFFFFFF);
            int i = 0;

            // Finds the smallest i with i·pi/2 ≥ |minX| and flips its sign for a negative minX;
            // for minX -5.71 that is i = 4, so labelling starts at -4 and the range test below
            // skips values left of the window.
            while(Math.abs(minX) > (i*Math.PI/2))
                i++;
            if(minX < 0) {
                i = i * -1;
            }
            int tempx = toScreenX(i);

            /* Label multiples of pi/2 along the x axis, skipping ahead so labels don't overlap */
            while(i * (Math.PI/2) <= maxX) {
                if (i != 0 && i * (Math.PI / 2) >= minX + axisGap && i * (Math.PI / 2) <= maxX - axisGap) {
                    tempx = toScreenX(i * (float) Math.PI / 2f);

                    // Even i is written as (i/2)π, so i = 4 gives 2π; odd i is built as a fraction
                    // from the numeral, a π, a bar and a 2 beneath, so i = 3 reads as 3π over 2.
                    if (i % 2 == 0) {
                        g.a((i / 2) + "\u03c0", tempx - font.a(Integer.toString(i))/2, xAxisY + 3);
                    } else {
                        g.a(Integer.toString(i), tempx - font.a(Integer.toString(i))/2, xAxisY + 3);
                        g.a("\u03c0", tempx + 1 + font.a(Integer.toString(i))/2 , xAxisY + 2 + font.a()/2);
                        g.c(tempx - font.a(Integer.toString(i))/2, xAxisY + 4 + font.a(), font.a(Integer.toString(i))/2 + tempx, xAxisY + 4 + font.a());
                        g.a("2", tempx - font.a('2')/2, xAxisY + 4 + font.a());
                    }
                    g.c(tempx, xAxisY - 3, tempx, xAxisY + 3);
                }

                // i moves forward at least once, then keeps moving while font.a of a sample string
                // exceeds the screen gap from the last drawn label to the next candidate, so
                // crowded labels are skipped instead of overlapping.
                do {
                    i++;
                } while (font.a(spaceWidth * 5 + i + "\u03c0") > Math.abs(tempx - toScreenX(i * (float) Math.PI / 2f)));
            }

            /* Draws y axis values */
            g.a(0xFFFFFF);

            int tempxi = 0;
            // Above 40 units per world unit, tenths are labelled too. tempxi counts tenths, so 15
            // means 1.5, and a tenth gets a label only when it is not whole, not 0 and a multiple
            // of stepSize: with stepSize 5 that gives 0.5, 1.5, 2.5 and so on.
            if(zoomFactor > 40) {
                tempxi = Math.max(Math.abs((int) minX), Math.abs((int) maxX));

                // Grows stepSize while font.a of the widest integer label plus textPadding (5, a
                // character count) and spaceWidth exceeds the screen span of stepSize/10 world
                // units.
                while (font.a(Integer.toString(tempxi)) + textPadding + spaceWidth > toScreenX(tempxi) - toScreenX((float) (tempxi - getStepSize() / 10f))) {
                    setStepSize(nextStep(getStepSize()));
                }

                // roundTo snaps the scaled lower bound to one decimal before ceil, so the loop
                // starts at the first tenth at or above it.
                tempxi = (int) Math.ceil(roundTo((minY + yAxisGap) * 10, 1));

                while (tempxi / 10f <= maxY - yAxisGap) {

                    if (tempxi % 10 == 0 || tempxi % getStepSize() != 0 || tempxi == 0) {
                        tempxi++;
                        continue;
                    }

                    g.c(yAxisX + 2, toScreenY(tempxi / 10f), yAxisX - 2, toScreenY(tempxi / 10f));
                    g.a(String.valueOf(roundTo(tempxi / 10f, 1)), yAxisX + 3 + spaceWidth, toScreenY(tempxi / 10f) - 8);

                    tempxi++;
                }
            }
            /* Grow the step size until labels fit, then draw the y axis ruler */
            tempxi = Math.max(Math.abs((int) (minX / Math.PI)), Math.abs((int) (maxX / Math.PI)));

            // While stepSize is below 10, getStepSize()/10 is 0 in integer math and the screen
            // distance is 0, so as long as the left side is positive the loop grows stepSize to at
            // least 10, which the % (getStepSize()/10) tests below need; it stops at 500, where
            // nextStep no longer changes it.
            while(font.a(Integer.toString(i)) + spaceWidth * 4 + font.a('p') > toScreenX(tempxi) - toScreenX((float) (tempxi - getStepSize()/10)) && getStepSize() != nextStep(getStepSize()))
                setStepSize(nextStep(getStepSize()));

            tempxi = (int) Math.ceil(minY + yAxisGap);

            while (tempxi <= maxY - yAxisGap) {

                if (tempxi == 0 || tempxi % (getStepSize()/10) != 0) {

                    // With stepSize 10 every non-zero tempxi is labelled, so this branch sees only
                    // 0, and the tempxi != 0 test short-circuits before prevStep(10)/10 = 0 is
                    // used as a divisor.
                    if (tempxi != 0 && tempxi % (prevStep(getStepSize())/10) == 0)
                        g.c(yAxisX - 1, toScreenY(tempxi), yAxisX + 1, toScreenY(tempxi));

                    tempxi++;
                    continue;
                }

                g.a(Integer.toString(tempxi), yAxisX + 3 + spaceWidth, toScreenY(tempxi) + font.a() / 2);
                g.c(yAxisX - 3, toScreenY(tempxi), yAxisX + 3, toScreenY(tempxi));

                tempxi++;
            }
        }
        else {
            /* Draws decimal axis values when zoomed in */
            int tempxi = 0;
            // Same tenth labelling as the radian branch, but the stepSize chosen for the tenths is
            // saved and written back at the end, so after drawAxes it, not the coarser
            // integer-ruler step, stays in effect.
            if(zoomFactor > 40) {
                tempxi = Math.max(Math.abs((int) minX), Math.abs((int) maxX));

                /* While digits of max of |minX| || |maxX| exceeds graph paper grid, increase step size */
                while (font.a(Integer.toString(tempxi)) + textPadding + spaceWidth > toScreenX(tempxi) - toScreenX((float) (tempxi - getStepSize() / 10f))) {
                    setStepSize(nextStep(getStepSize()));
                }
                /* Remember the step size to restore after drawing */
                tempStepSize = getStepSize();

                /* for loop that draw x axis values */
                tempxi = (int) Math.ceil(roundTo((minX + axisGap) * 10, 1));

                while (tempxi / 10f <= maxX - axisGap) {

                    // Whole tenths are left to the integer ruler; only non-whole multiples of
                    // stepSize get a label here.
                    if (tempxi % 10 != 0 && tempxi % getStepSize() == 0) {
                        // With the vertical axis drawn short at the left, positive labels appear
                        // only to the right of where the widest y label, measured with a " -.2"
                        // suffix, would end, so the two label sets do not collide.
                        if (xAxisIsArrow) {
                            if (tempxi < 0 || tempxi / 10f >= toWorldX(font.a(Integer.toString((int) Math.max(Math.abs(maxY), Math.abs(minY))) + " -.2") + yAxisX + 3 + spaceWidth)) {
                                g.c(toScreenX(tempxi / 10f), xAxisY + 3, toScreenX(tempxi / 10f), xAxisY - 3);
                                g.a(String.valueOf(roundTo(tempxi / 10f, 1)), (int) (toScreenX(tempxi / 10f) - font.a(Float.toString(roundTo(tempxi / 10f, 1))) / 2), xAxisY + 3);
                            }
                        } else {
                            g.c(toScreenX(tempxi / 10f), xAxisY + 3, toScreenX(tempxi / 10f), xAxisY - 3);
                            g.a(String.valueOf(roundTo(tempxi / 10f, 1)), (int) (toScreenX(tempxi / 10f) - font.a(Float.toString(roundTo(tempxi / 10f, 1))) / 2), xAxisY + 3);
                        }
                    }

                    tempxi++;
                }

                tempxi = (int) Math.ceil(roundTo((minY + yAxisGap) * 10, 1));

                /* for loop that draw y axis values */
                while (tempxi / 10f <= maxY - yAxisGap) {

                    // Same filter for y: whole values, zero and tenths that are not multiples of
                    // stepSize are skipped.
                    if (tempxi % 10 == 0 || tempxi % getStepSize() != 0 || tempxi == 0) {
                        tempxi++;
                        continue;
                    }

                    g.c(yAxisX + 2, toScreenY(tempxi / 10f), yAxisX - 2, toScreenY(tempxi / 10f));
                    g.a(String.valueOf(roundTo(tempxi / 10f, 1)), yAxisX + 3 + spaceWidth, (int) (toScreenY(tempxi / 10f) - font.a() / 1.5f));
                    tempxi++;
                }
            }

            /* While digits of max of |minX| || |maxX| exceeds graph paper grid, increase step size */
            tempxi = Math.max(Math.abs((int) minX), Math.abs((int) maxX));

            // For stepSize 1, 2 or 5 the right side is 0, so the loop keeps growing while the left
            // side is positive and leaves stepSize at 10 or more. At zoomFactor 21 one unit spans
            // 21, so stepSize 10 labels every integer if font.a of the label plus spaceWidth is at
            // most 21; otherwise it moves to 20, every second integer.
            while(font.a(Integer.toString(tempxi)) + spaceWidth > toScreenX(tempxi) - toScreenX((float) (tempxi - getStepSize()/10)) && getStepSize() != nextStep(getStepSize())) {
                setStepSize(nextStep(getStepSize()));
            }

            /* for loop that draws x axis ruler */
            tempxi = (int) Math.ceil(minX + axisGap);

            while(tempxi <= maxX - axisGap) {
                // Zero never gets an x label; labels fall on multiples of stepSize/10 whole units.
                if (tempxi != 0 && tempxi % (getStepSize() / 10) == 0) {
                    g.a(Integer.toString(tempxi), toScreenX(tempxi) - font.a(Integer.toString(tempxi))/2, xAxisY + 3);
                    g.c(toScreenX(tempxi), xAxisY + 3, toScreenX(tempxi), xAxisY - 3);
                }
                else {
                    // Unlabelled integers get a small tick only when neighbouring integers are
                    // more than one screen unit apart, which is false at zoomFactor 1.
                    if(toScreenX(tempxi) + 1 != toScreenX(tempxi+1)) {
                        g.c(toScreenX(tempxi), xAxisY + 1, toScreenX(tempxi), xAxisY - 1);
                    }
                }

                tempxi++;
            }

            /* for loop that draws y axis ruler */
            tempxi = (int) Math.ceil(minY + yAxisGap);

            while(tempxi <= maxY - yAxisGap) {

                // 0 and -1 get neither label nor tick; other values follow the same
                // label/minor-tick rule as the x ruler, and with stepSize 10 the inner test
                // short-circuits before prevStep(10)/10 = 0 is used.
                if (tempxi <= 0 && tempxi >= -1 || tempxi % (getStepSize() / 10) != 0) {
                    if ((tempxi > 0 || tempxi < -1) && tempxi % (prevStep(getStepSize())/10) == 0) {
                        g.c(yAxisX - 1, toScreenY(tempxi), yAxisX + 1, toScreenY(tempxi));
                    }
                }
                else {
                    g.a(Integer.toString(tempxi), yAxisX + 3 + spaceWidth, (int) (toScreenY(tempxi) - font.a() / 1.5f));
                    g.c(yAxisX - 3, toScreenY(tempxi), yAxisX + 3, toScreenY(tempxi));
                }
                tempxi++;
            }

            if(zoomFactor > 40) {

                setStepSize(tempStepSize);
            }
        }
    }

    /**
     * Refreshes roots
     */
    private void refreshRoots() {
        // Each curve is searched over the bounds from the last paintPlot run with 0.01 as the
        // third argument; paintPlot later reads each curve's roots collection.
        if (curves.size() > 0) {
            for(int i = 0; i < curves.size(); i++) {
                curves.get(i).findRoots(minX, maxX, 0.01);
            }
        }
    }


    /**
     * Refreshes extrema
     */
    private void refreshExtrema() {
        // Same pattern; paintPlot reads extrema[0] and extrema[1] afterwards.
        if (curves.size() > 0) {
            for(int i = 0; i < curves.size(); i++) {
                curves.get(i).findExtrema(minX, maxX, 0.01);
            }
        }
    }

    /**
     * Refreshes inflection points
     */
    private void refreshInflections() {
        // Same pattern; paintPlot reads inflections afterwards.
        if (curves.size() > 0) {
            for(int i = 0; i < curves.size(); i++) {
                curves.get(i).findInflections(minX, maxX, 0.01);
            }
        }
    }

    /**
     * Rounds to tenths whatever place is: the float's text form is split at '.' (or ',' when there
     * is no '.'), and the digit at index place after it picks ceil or floor of value × 10,
     * mirrored for negatives. For 2.46 with place 1, '6' gives ceil(24.6)/10 = 2.5; for 2.44, '4'
     * gives 2.4; for -2.46, floor(-24.6)/10 = -2.5. Without a separator or with too few digits the
     * value comes back unchanged.
     */
    public float roundTo(float value, int place) {
        String temp = value + "";
        int cur;
        String decimal;

        if (temp.indexOf(".") != -1) cur = temp.indexOf(".");
        else cur = temp.indexOf(",");

        decimal = temp.substring(cur + 1, temp.length());

        if (cur != -1 && place < decimal.length()) {
            if (value < 0) {
                if (decimal.charAt(place) >= '5') {
                    value = ((float) Math.floor(value * 10f)) / 10f;
                } else {
                    value = ((float) Math.ceil(value * 10f)) / 10f;
                }
            } else {
                if (decimal.charAt(place) >= '5') {
                    value = ((float) Math.ceil(value * 10f)) / 10f;
                } else {
                    value = ((float) Math.floor(value * 10f)) / 10f;
                }
            }

        }

        return value;
    }

    /**
     * Cycles through the curves: with two curves, successive calls give index 0, 1, then -1 with
     * tracing off, then 0 again. With an empty list the first call lands on -1 with tracing off,
     * so no index is selected.
     */
    private void advanceTraceCurve() {
        this.traceActive = true;
        if(traceIndex < curves.size() - 1) {
            traceIndex++;
        }
        else {
            traceActive = !traceActive;
            traceIndex = -1;
        }
    }


    private void onInteraction() {
    }

    /**
     * Handles keyboard or keypad key events for navigation.
     */
    @Override
    public void b(int keycode) {
        // Each direction is bound to four codes. Horizontal keys pan by stepSize/10 world units,
        // four times a drag step of stepSize/40; while tracing they move markerX by one unit
        // instead.
        switch(keycode) {
            case -4:
            case -94:
            case 5:
            case 54:
                if (traceActive) {
                    if (markerX < this.P()) {
                        markerX++;
                    }
                } else {
                    if (showRoots)
                        refreshRoots();
                    if (showExtrema)
                        refreshExtrema();
                    if (showInflections)
                        refreshInflections();
                    // Lowering panX moves the window centre, at -panX, toward larger x.
                    panX -= getStepSize() / 10f;
                }
                ax();
                break;
            case -3:
            case -93:
            case 2:
            case 52:
                if (traceActive) {
                    if (markerX > 0) {
                        markerX--;
                    }
                } else {
                    if (showRoots)
                        refreshRoots();
                    if (showExtrema)
                        refreshExtrema();
                    if (showInflections)
                        refreshInflections();
                    panX += getStepSize() / 10f;
                }
                ax();
                break;
            case -2:
            case -92:
            case 6:
            case 56:
                panY -= getStepSize() / 10f;
                ax();
                break;
            case -1:
            case -91:
            case 1:
            case 50:
                panY += getStepSize() / 10f;
                ax();
                break;
            // Zoom keys apply the same step and limits as the buttons, once per key event.
            case 35:
                setStepSize(nextStep(getStepSize()));
                if (zoomFactor > 2) {
                    zoomFactor -= 2;
                    ax();
                }
                break;
            case 42:
                setStepSize(prevStep(getStepSize()));
                if (maxX - minX >= 0.4) {
                    zoomFactor += 2;
                    ax();
                }
                break;
            case 48:
                onInteraction();
                showRadianAxis = !showRadianAxis;
                ax();
                break;
            case 49:
                onInteraction();
                showLegend = !showLegend;
                ax();
                break;
            case 51:
                onInteraction();
                advanceTraceCurve();
                ax();
                break;
            case 53:
                onInteraction();
                // Resets the pan only; zoomFactor and stepSize keep their values.
                panX = 0;
                panY = 0;
                ax();
                break;
            case 55:
                onInteraction();
                showRoots = !showRoots;
                showInflections = !showInflections;
                showExtrema = !showExtrema;
                ax();
                break;
            case 57:
                onInteraction();
                showYAxis = !showYAxis;
                showXAxis = !showXAxis;
                ax();
                break;
        }
    }
}
