/*
 * Tests Function on its own: parsing, degree and radian suffixes, valueText, the three
 * derivatives, the interval searches, Simpson integration and formatPi. Each search method returns
 * a flag and fills a field (roots, extrema, inflections) that the test reads after the call.
 */
package calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The calculation engine, rule by rule. */
public class FunctionTest {

    @Test
    public void parsingReadsImpliedMultiplicationAndRejectsUnmatchedInput() throws Exception {
        assertEquals(6 * Math.sin(3), new Function("2xsin(x)").evaluate(3), 1e-12);
        assertEquals(8, new Function("2(x+1)").evaluate(3), 1e-12);
        // 2/5x is (2/5)*x, so at x = 3 it gives 1.2, not 2/15; SIN(X) shows that case does not
        // matter.
        assertEquals(0.4 * 3, new Function("2/5x").evaluate(3), 1e-12);
        assertEquals(Math.sin(3), new Function("SIN(X)").evaluate(3), 1e-12);
        // An unclosed parenthesis still constructs, unready, while 2+* throws from the
        // constructor.
        assertFalse(new Function("(").isReady());
    }

    @Test(expected = Exception.class)
    public void aDanglingOperatorIsAnError() throws Exception {
        new Function("2+*");
    }

    @Test
    public void degreesAndRadians() throws Exception {
        assertEquals(Math.PI / 2, new Function("90°").evaluate(0), 1e-12);
        // ° turns degrees into radians, 90° = π/2, and r turns radians into degrees, πr = 180.
        assertEquals(180, new Function("πr").evaluate(0), 1e-9);
    }

    @Test
    public void valueTextSimplifiesOrEvaluates() throws Exception {
        assertEquals("14.0", new Function("2+3*4").valueText());
        assertEquals("2*x*sin(x)", new Function("2xsin(x)").valueText());
        // 10^-16 prints as 0, and 2*(3/x) folds to 6/x.
        assertEquals("0", new Function("1/10000000000000000").valueText());
        assertEquals("6/x", new Function("2*(3/x)").valueText());
    }

    @Test
    public void threeDerivatives() throws Exception {
        Function f = new Function("x^3-2x");
        assertEquals("3*x^2-2", f.derivative.toString());
        assertEquals("6*x", f.secondDerivative.toString());
        assertEquals("6", f.thirdDerivative.toString());
        // The second derivative of sin is -sin, printed with an explicit -1 factor.
        assertEquals("-1*sin(x)", new Function("sin(x)").secondDerivative.toString());
    }

    @Test
    public void rootsAndTheScannedIntervalOnlyGrows() throws Exception {
        Function f = new Function("x^2-4");
        assertTrue(f.findRoots(-1, 1, 0.00015));
        // x^2-4 has no root in [-1, 1], yet findRoots returns true there; the later wide scan
        // finds ±2.
        assertTrue(f.roots.isEmpty() || !f.roots.contains(2.0));
        assertTrue(f.findRoots(-10, 10, 0.00015));
        assertTrue(f.roots.contains(-2.0) && f.roots.contains(2.0));
        // A constant function makes findRoots return false.
        assertFalse(new Function("5").findRoots(-1, 1, 0.01));
        Function none = new Function("x^2+1");
        none.findRoots(-1, 1, 0.00015);
        assertTrue(none.roots.toString(), none.roots.isEmpty());
    }

    @Test
    public void extremaAreSortedIntoMaximaAndMinima() throws Exception {
        Function f = new Function("x^3-3x");
        assertTrue(f.findExtrema(-4, 4, 0.00015));
        // For x^3-3x, extrema[0] holds the maximum at -1 and extrema[1] the minimum at 1.
        assertEquals(1, f.extrema[0].size());
        assertEquals(-1, (Double) f.extrema[0].get(0), 1e-9);
        assertEquals(1, (Double) f.extrema[1].get(0), 1e-9);
        Function right = new Function("x^3-3x");
        right.findExtrema(-0.5, 2, 0.00015);
        // [-0.5, 2] excludes -1, so no maximum is listed.
        assertTrue(right.extrema[0].toString(), right.extrema[0].isEmpty());
    }

    @Test
    public void inflectionPointsKeepTheZerosOfTheSecondDerivative() throws Exception {
        Function cubic = new Function("x^3-3x");
        cubic.findInflections(-4, 4, 0.00015);
        // 6x vanishes only at 0, and [-1, -0.5] contains no zero; -sin vanishes at 0 and π within
        // [-4, 4].
        assertEquals("[0.0]", cubic.inflections.toString());
        Function left = new Function("x^3-3x");
        left.findInflections(-1, -0.5, 0.00015);
        assertTrue(left.inflections.toString(), left.inflections.isEmpty());
        Function sine = new Function("sin(x)");
        sine.findInflections(-4, 4, 0.00015);
        assertTrue(sine.inflections.contains(0.0));
        assertTrue(sine.inflections.contains(Math.PI));
    }

    @Test
    public void integralBySimpson() throws Exception {
        Function f = new Function("x^2");
        assertEquals(9, f.integrate(0, 3), 1e-9);
        // ∫₀³ x² = 9; a reversed interval gives exactly 0.
        assertEquals(0, f.integrate(3, 0), 0);
    }

    @Test
    public void formatPiNamesMultiplesOfPiAndRounds() throws Exception {
        Function f = new Function("x");
        assertEquals("π", f.formatPi(Math.PI));
        assertEquals("2π", f.formatPi(2 * Math.PI));
        assertEquals("-π", f.formatPi(-Math.PI));
        // π/2 prints as 1π/2; other values are rounded to four decimals, 0.00001 to 0.
        assertEquals("1π/2", f.formatPi(Math.PI / 2));
        assertEquals("0", f.formatPi(0.00001));
        assertEquals("1.2346", f.formatPi(1.23456));
    }
}
