/*
 * Drives the calculator screen as a user would, through Program: the CalculatorApp lifecycle,
 * keypad buttons and typed keys editing the display, clear and AC, evaluation, the error dialog,
 * settings kept across a restart, and the help and about dialogs. Every test starts from
 * Program.fresh(), which empties the storage directory, and the restart test relies on that
 * storage outliving a Program.
 */
package calc;

import static calc.Program.click;
import static calc.Program.command;
import static calc.Program.find;
import static calc.Program.key;
import static calc.Program.keys;
import static calc.Program.pause;
import static calc.Program.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.codename1.e.ad;
import com.codename1.e.k;
import com.codename1.e.l;
import com.codename1.e.o;

import org.junit.Test;

/** The calculator screen, settings, help and about, driven through the running program. */
public class CalculatorTest {

    @Test
    public void startShowsMainWithZeroAndShowsTheSameFormAfterAStop() {
        // fresh() builds one GraphForm and start() another; after stop, start must show again the
        // very form that was current.
        Program.fresh();
        CalculatorApp lifecycle = new CalculatorApp();
        lifecycle.init(null);
        lifecycle.start();
        o main = shown();
        assertEquals("Main", main.aZ());
        assertEquals("0", ((ad) find("FunctionTextArea", main)).s());
        lifecycle.stop();
        lifecycle.start();
        assertSame(main, shown());
    }

    @Test
    public void startLooksUpTheAdsAndTakesTheDeviceLanguage() {
        GraphForm app = Program.fresh().app;
        assertNotNull(app.ads);
        assertEquals("en", app.language);
        // A fresh start lands on English here, and Main's first command is named Plot.
        assertEquals("Plot", app.mainForm.t(0).toString());
    }

    @Test
    public void keypadAndKeysEnterAnExpressionReplacingTheZero() {
        Program p = Program.fresh();
        p.press("sevenButton");
        assertEquals("7", p.display());
        p.press("plusButton");
        p.press("sinButton");
        p.press("xButton");
        p.press("gradButton");
        p.press("sqrtButton");
        p.press("piButton");
        // Function buttons add their name with an opening parenthesis; typed keys turn the comma
        // into a point and X into x.
        assertEquals("7+sin(x°sqrt(π", p.display());
        p.press("acButton");
        keys("2,5*cos(X");
        assertEquals("2.5*cos(x", p.display());
    }

    @Test
    public void enterActsOnTheFocusedButton() {
        Program p = Program.fresh();
        keys("8");
        find("nineButton", p.app.mainForm).aJ();
        // Key 10 acts on the focused button: nine appends 9; the 110 ms pause outlasts the
        // keypad's 100 ms guard, so Enter on clear then removes it.
        key(10);
        assertEquals("89", p.display());
        pause(110);
        p.app.clearButton.aJ();
        key(10);
        assertEquals("8", p.display());
        assertSame(p.app.mainForm, shown());
    }

    @Test
    public void clearDeletesWholeFunctionTokensAndAcResets() {
        Program p = Program.fresh();
        GraphForm app = p.app;
        p.press("twoButton");
        p.press("asinButton");
        click(app.clearButton);
        assertEquals("2", p.display());
        keys("3ln(");
        // asin( went as one token, leaving 2; '#' likewise drops ln( whole, leaving 23, and two
        // backspaces (8) empty the display, which then shows 0.
        key('#');
        assertEquals("23", p.display());
        key(8);
        key(8);
        assertEquals("0", p.display());
        keys("123");
        p.press("acButton");
        assertEquals("0", p.display());
    }

    @Test
    public void holdingClearRepeatsTheDeletion() {
        Program p = Program.fresh();
        keys("123456");
        p.app.clearButton.k(1, 1);
        pause(400);
        p.app.clearButton.d(1, 1);
        pause(100);
        // One held press of 400 ms must delete all six digits, so clear repeats while held.
        assertEquals("0", p.display());
    }

    @Test
    public void calculateShowsTheValueOrSimplifiedText() {
        Program p = Program.fresh();
        keys("2+3*4");
        p.press("calcButton");
        assertEquals("14.0", p.display());
        p.press("acButton");
        keys("1/3000000=");
        // = evaluates as calcButton does; a small result shows as *10^-7, and an expression in x
        // comes back as text with its parenthesis closed.
        assertEquals("3.3333333333333335*10^-7", p.display());
        p.press("acButton");
        keys("2xsin(x=");
        assertEquals("2xsin(x)", p.display());
    }

    @Test
    public void badInputShowsTheErrorDialogAndItsButtonClosesIt() {
        Program p = Program.fresh();
        keys("2+3=");
        p.press("acButton");
        keys("2+*=");
        o dialog = shown();
        // 2+* does not parse, so the error dialog opens with its message, and its button returns
        // to Main.
        assertEquals("ErrorDialog", dialog.aZ());
        assertEquals("Could not parse function.", p.app.getErrorTypeLabel(dialog).br());
        click(find("Button", dialog));
        assertSame(p.app.mainForm, shown());
    }

    @Test
    public void settingsSwitchLanguageAndVibrationAndKeepThemAfterARestart() {
        GraphForm app = Program.fresh().app;
        command("Settings");
        o settings = shown();
        assertEquals("SettingsForm", settings.aZ());
        // Vibration is on in a fresh settings store.
        assertTrue(app.getVibrateCheckBox(settings).B());
        click(app.getRadioButtonGerman(settings));
        assertEquals("Sprache", app.getLanguageLabel(settings).br());
        assertEquals("Zeichnen", app.mainForm.t(0).toString());
        click(app.getVibrateCheckBox(settings));
        assertFalse(app.vibrateOn);
        command("Save");
        assertSame(app.mainForm, shown());

        // A new Program reads the same storage, so German and vibration off survive; the menu is
        // German now, hence Einstellungen, and the radio button's Swing peer shows the saved
        // choice.
        GraphForm restarted = new Program().app;
        assertEquals("de", restarted.language);
        assertEquals("Zeichnen", restarted.mainForm.t(0).toString());
        assertFalse(restarted.vibrateOn);
        command("Einstellungen");
        assertTrue(((javax.swing.JRadioButton) restarted.getRadioButtonGerman(shown()).peer).isSelected());
        command("Back");
        assertSame(restarted.mainForm, shown());
    }

    @Test
    public void helpShowsTheHelpTextAndReturnsToMain() {
        GraphForm app = Program.fresh().app;
        command("Help");
        o help = shown();
        assertEquals(app.helpText, app.getTextArea(help).s());
        click(find("Button", help));
        assertSame(app.mainForm, shown());
    }

    @Test
    public void aboutShowsTheAboutTextAndExitEndsTheProgram() {
        GraphForm app = Program.fresh().app;
        command("About");
        o about = shown();
        assertTrue(about instanceof k);
        assertEquals(app.aboutText, app.getTextArea(about).s());
        click(find("Button", about));
        assertSame(app.mainForm, shown());
        // Exit leaves no form current.
        command("Exit");
        assertNull(l.c().current());
    }
}
