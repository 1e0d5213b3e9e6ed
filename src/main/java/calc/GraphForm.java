package calc;

import com.codename1.b.m;
import com.codename1.e.ad;
import com.codename1.e.ae;
import com.codename1.e.f_2;
import com.codename1.e.g_2;
import com.codename1.e.i;
import com.codename1.e.k;
import com.codename1.e.l;
import com.codename1.e.n;
import com.codename1.e.o;
import com.codename1.e.q;
import com.codename1.e.s;

import calculator.CalculatorStateMachine;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * State machine driving the calculator, the plot and the analysis dialogs.
 */
public class GraphForm extends CalculatorStateMachine {
    /**
     * Colour passed by buildKeypad to the aG and aF styles of every child of the number container;
     * trigonometricColor below plays the same role for the trigonometric container, and both stay
     * fixed for the life of the class.
     */
    private static int numberColor = 0xF1FC49;
    private static int trigonometricColor = 0xFFA200;
    /**
     * Every use in this class first tests ads != null and then ads.b(), so a null lookup result in
     * beforeInit, or b() returning false, turns all init, setScreen and setAlpha calls into
     * no-ops.
     */
    com.celaps.cfunction.free.AdManager ads; // Advertisement Manager
    /**
     * Filled from the function text area in the b callback of the listener added in onMainEntered
     * and written back in its a callback when non-null, so the typed expression is carried from
     * one callback to the other.
     */
    String lastInput; // Last entered expression on mainForm
    /**
     * Created anew by each buildKeypad call; the key handlers in onMainEntered compare the focused
     * component with it to route presses, and its own press, release and key callbacks perform
     * deletion.
     */
    com.codename1.e.a_2 clearButton; // Dynamic clear-Button
    /**
     * Language code read by loadStrings, which tests the prefixes "de", "fr" and "es" in that
     * order and uses English for anything else, so "de-AT" gives German and "it" gives English.
     */
    String language;

    // Language strings
    String menuLabel;
    String exitLabel;
    String helpLabel;
    String settingsLabel;
    String aboutLabel;
    String cancelLabel;
    String errorLabel;
    String plotLabel;
    String rootsLabel;
    String maximaLabel;
    String inflectionLabel;
    String derivativesLabel;
    String getValueLabel;
    String valueTableLabel;
    String calculatingLabel;
    String addFunctionLabel;
    String functionListLabel;
    String intersectionsLabel;
    String editLabel;
    String deleteLabel;
    String notFoundLabel;
    String foundLabel;
    String parenthesesErrorLabel;
    String parseErrorLabel;
    String accuracyLabel;
    String stepWidthLabel;
    String fromLabel;
    String toLabel;
    String intervalLabel;
    String noIntersectionsLabel;
    /**
     * helpText and the other help texts are assembled by loadStrings from fixed sentences plus
     * labels such as intersectionsLabel and drawLinesLabel, so each depends on those labels having
     * been set earlier in the same branch.
     */
    String helpText;
    String checkboxHelpText;
    String zoomHelpText;
    String settingsHelpText;
    /**
     * Assigned once at the top of loadStrings outside the language branches, so it is identical
     * for every language; onAboutDialogBuilding copies it into the about dialog's text area.
     */
    String aboutText;
    String backLabel;
    String calculateLabel;
    String setIntervalLabel;
    String highLabel;
    String normalLabel;
    String veryHighLabel;
    String fastLabel;
    String slowLabel;
    String putInCalculatorLabel;
    String resultLabel;
    String okLabel;
    String noRootsLabel;
    String localMaximumLabel;
    String minimaLabel;
    String localMinimumLabel;
    String maximaWordLabel;
    String inIntervalLabel;
    String setXLabel;
    String helpXAxisLabel;
    String helpYAxisLabel;
    String drawLinesLabel;
    String circleRootsLabel;
    String lineMaximaLabel;
    String circleInflectionLabel;
    String roundDecimalsLabel;
    String saveLabel;
    String languageLabel;
    String functionsLabel;
    String backgroundLabel;
    String whiteLabel;
    String blackLabel;
    /**
     * Copied into the discontinuous dialog's text area by onDiscontinuousDialogBuilding, which
     * runs whenever an interval analysis reports a non-continuous function.
     */
    String discontinuousText;
    String hapticFeedbackLabel;
    String changeIntervalLabel;
    
    /**
     * Rebuilt on every help request, from the menu or from the canvas; formState records which of
     * those opened it so onHelpFormButtonAction knows where to go back to.
     */
    o helpForm;// Help form
    String integralLabel;
    o mainForm;// Main form
    /**
     * One dialog instance shared by the roots, maxima, inflection and intersections flows; mode,
     * set by whichever flow opened it, decides what its calculate button computes.
     */
    k intervalResultDialog;// IntervalResultDialog
    k discontinuousDialog;// DiscontinuousDialog
    k derivativesDialog;// DerivativesDialog
    k valueTableIntervalDialog;// ValueTableIntervalDialog
    k valueTableDialog;// ValueTableDialog
    /**
     * Fetched anew at the start of every interval calculation and filled with result lines; its
     * change-interval and back buttons close it, and back also closes the interval dialog.
     */
    k resultDialog;// ResultDialog
    k certainValueDialog;// CertainValueDialog
    k integralDialog;// IntegralDialog
    o functionsForm;// FunctionsForm
    o settingsForm;// SettingsForm
    /**
     * Becomes true the first time onMainLeaving runs; until then loadingSpinner is still null and
     * dialogPadding still 0.
     */
    boolean spinnerReady = false; // Set once the spinner has been created
    /**
     * Set to null and rebuilt by each parseFunction call on an ordinary input; every analysis
     * handler reads it after prepareEvaluation, so a later parse, such as the combined
     * intersections expression, changes what the next dialog works on.
     */
    Function currentFunction; // The most recent Function object
    /**
     * Assigned once in onMainEntered; all keypad handlers, deleteLastChar and the parse paths read
     * and write the expression through it, so they depend on the main form having been entered
     * first.
     */
    ad display; // The TextArea of the mainForm holding the expression

    // Variables
    long lastKeyTime = -1L;
    /**
     * Guards the one-time setup in onMainEntered.
     */
    boolean mainSetUp = false;
    /**
     * Holds "roots", "maxima", "inflection" or "intersections" as set by the command and
     * intersections handlers; it stays null until one of them runs, and the interval and result
     * dialog handlers branch on it.
     */
    String mode;

    // Global Flags
    boolean canvasMode;
    /**
     * Null until the add-function or function-list command first succeeds; entries are later
     * matched by expression text, not identity, when rows are selected or deleted.
     */
    ArrayList<Function> functionList; // The list of created functions
    /**
     * Replaced with a fresh list by every collectSelectedFunctions call, then read by the plot,
     * delete and intersections actions of the functions form.
     */
    ArrayList<Function> selectedFunctions; // The list of functions selected/checked on the functionsForm-List

    // Essentials
    Prefs prefs; // Persistent storage
    /**
     * Loaded in beforeInit with true as default and updated by the settings checkbox; vibrate
     * checks it before every feedback call.
     */
    boolean vibrateOn; // Prefs flag storing vibration settings
    /**
     * Selects the screen onHelpFormButtonAction returns to: 1 main form (set by the help command),
     * 2 graph canvas (set by the canvas help command), 3 settingsForm, and any other value falls
     * back to the main form.
     */
    private short formState = 1;

    /**
     * Passes the name straight to the state machine base class; all real setup happens later in
     * beforeInit and in the form callbacks.
     */
    public GraphForm(String name) {
        super(name);
    }

    // Needed Components
    PlotComponent graphCanvas;
    /**
     * Created in onMainLeaving; prepareEvaluation and isCommand1Handled attach it to the main
     * form's progress container around each parse, and its b_() result is passed to the progress
     * components of several dialogs.
     */
    com.codename1.a.a_2 loadingSpinner;
    /**
     * Outcome of the most recent runnable handed to l.c().d: each such runnable clears it first
     * and sets it only at the end of a successful run, and the calling handler tests it right
     * after the call returns to pick between the result and the error dialog.
     */
    boolean succeeded;
    /**
     * Set at the start of beforeInit; deleteLastChar ignores requests arriving less than 15 ms
     * after that moment.
     */
    long startTime;
    /**
     * Filled from n.g().a() in onMainLeaving; every dialog uses max(0, min(2 * dialogPadding, 40))
     * as its first padding value, so 12 gives 24, 30 gives 40 and a negative value gives 0.
     */
    int dialogPadding;

    /**
     * Initialization of required objects and variables.
     */
    @Override
    protected void beforeInit() {
        // Taken first so deleteLastChar can measure its 15 ms start-up window from the earliest
        // point of initialisation.
        startTime = System.currentTimeMillis();

        // Preferences
        prefs = new Prefs(m.a());

        // Initial values for global variables
        canvasMode = true;
        // loadStrings, called below, depends on language being set here before it runs.
        language = prefs.get("language", l.c().V().a()); // if language is not already saved use preferred device language
        vibrateOn = prefs.getBoolean("vibrateOn", true); // by default vibration is enabled

        // Load strings for selected language
        loadStrings();
        // Get Ads-Interface
        ads = (com.celaps.cfunction.free.AdManager) com.codename1.d.c.a(com.celaps.cfunction.free.AdManager.class);
        // Init Advertisements
        if (ads != null && ads.b()) {
            // Initialisation and the first setScreen call are both gated on the same ads.b() test,
            // so when it reports false the manager is neither initialised nor given a screen name.
            ads.init();
        } else {
            System.out.println("Ads not supported on this platform!");
        }
        // Set initial screen
        if (ads != null && ads.b()) {
            ads.setScreen("Main");
        }

        l.c().i(10);
    }

    /**
     * Parses the given expression into currentFunction, closing unmatched brackets.
     *
     * @param input the expression
     * @return true if the function could be parsed
     */
    public boolean parseFunction(String input) {
        // Remains false on the special-literal branch because that branch builds no Function; the
        // plot path recognises that input separately by comparing the display text.
        boolean result = false;
        // One fixed literal input skips parsing entirely and puts three preset curves, all with
        // the same colour, on graphCanvas; graphCanvas must already exist, which isCommand1Handled
        // ensures before this is reached from the plot path.
        if (input.equals("Lena")) {
            ArrayList<Function> functions = new ArrayList<Function>(3);
            // An exception from a Function constructor stops further curves from being added, but
            // the curves already in the list are still passed to the canvas.
            try {
                Function neu = new Function("2*sin(x)*sin(x)");
                neu.setColor(0xFF0000);
                functions.add(neu);
                neu = new Function("-1*2x-6");
                neu.setColor(0xFF0000);
                functions.add(neu);
                neu = new Function("2x-6");
                neu.setColor(0xFF0000);
                functions.add(neu);
            } catch (Exception e) {
                // Shouldn't happen.
            }
            // canvasMode is set to true so the canvas back command afterwards returns to mainForm
            // rather than functionsForm.
            graphCanvas.setCurves(functions);
            canvasMode = true;
            if (ads != null && ads.b()) {
                ads.setScreen("Lena");
            }
            graphCanvas.bF();
        } else {
            // Cleared before parsing so a failure leaves no stale function behind;
            // prepareEvaluation and isCommand1Handled treat a null currentFunction as failure.
            currentFunction = null;
            // Count unmatched opening brackets

            int numBrackets = 0;
            // Counts openers minus closers with '(' and '[' treated alike, e.g. "sin(2*(x" gives 2
            // and "x)" gives -1.
            for (int i = 0; i < input.length(); i++) {
                switch (input.charAt(i)) {
                    case '(':
                    case '[':
                        numBrackets++;
                        break;
                    case ')':
                    case ']':
                        numBrackets--;
                        break;
                }
            }
            // More closers than openers leaves numBrackets negative. The method then returns false
            // without building a Function, and currentFunction stays null.
            if (numBrackets >= 0) {
                // Each missing closer is appended as ')' even when the opener was '[', e.g.
                // "sin(2*(x" becomes "sin(2*(x))" before it reaches the Function constructor.
                if (numBrackets > 0) {
                    while (numBrackets > 0) {
                        input += ")";
                        numBrackets--;
                    }
                }
                try {
                    // A constructor exception returns false with currentFunction still null from
                    // the reset above.
                    currentFunction = new Function(input);
                } catch (Exception e) {
                    return result;
                }
                // The result comes from isReady, so a Function that constructs but reports not
                // ready also yields false while still being kept in currentFunction.
                result = currentFunction.isReady();
            }
        }
        return result;
    }

    /**
     * Common keypad path: debounces, vibrates, then appends the button's text to the display, with
     * '=', 'C' and the root sign handled specially and multi-letter names treated as functions.
     */
    private void handleKeyPress(g_2 cg, com.codename1.e.b.a_2 ev){
        // Drops any press arriving less than 100 ms after the previous accepted one; lastKeyTime
        // is updated only for presses that pass this test.
        if(System.currentTimeMillis() - lastKeyTime < 100) return;
        lastKeyTime = System.currentTimeMillis();
        // ev is null when called from the Enter and key 8 bindings, so g() is invoked only for
        // events that came from a button callback.
        if (ev != null){
            ev.g();
        }
        vibrate();
        // The source is cast to the button type, so callers must pass a button; focusing anything
        // else and triggering a key binding would fail at this cast.
        String text = ((com.codename1.e.a_2)cg).br();

        // A display of exactly "0" counts as empty, so the first key replaces it instead of being
        // appended, e.g. "0" then '7' gives "7" while "10" then '7' gives "107".
        if(text.length() == 1){
            char c = text.charAt(0);
            switch (c) {
                // '=' evaluates, and 'C' (the clearButton label) deletes; both bypass the append
                // step.
                case '=': calculate(); break;
                case 'C': deleteLastChar(); break;
                // The root key appends the text "sqrt(" rather than the symbol itself, e.g. "2*"
                // becomes "2*sqrt(", which deleteLastChar later removes as one token.
                case '√': display.b((display.s().equals("0")?"":display.s())+"sqrt("); break;
                default: display.b((display.s().equals("0")?"":display.s())+c);
            }
        } else if (!text.startsWith("Plot") &&
                !text.startsWith("f'(x)") &&
                !text.startsWith("AC")){
            // Labels longer than one character, other than those starting with Plot, f'(x) or AC,
            // are treated as function names and get an opening bracket, e.g. "sin" on "0" gives
            // "sin(" and on "2*" gives "2*sin("; the excluded labels do nothing here.
            display.b((display.s().equals("0")?"":display.s())+text+"(");

        }
    }

    /**
     * Sets up the main form and its key listeners on first entry.
     *
     * @param form
     */
    @Override
    protected void onMainEntered(o form) {
        // mainSetUp makes this setup run once, so the listeners and key bindings are not
        // registered again on later entries.
        if (!mainSetUp) {
            // Set before any binding is registered so a repeated entry skips the whole block even
            // if a later step fails.
            mainSetUp = true;

            // display must be bound before the listeners below, which all read it when they fire.
            display = getFunctionTextArea(form);

            // Init Form
            mainForm = form;// Set this form as mainForm
            // The a callback writes lastInput back into the text area when it is non-null and the
            // b callback stores the current text, so the expression is preserved across the form's
            // transitions.
            mainForm.a(new com.codename1.e.b.d() {

                @Override
                public void a(g_2 cntnr) {
                    if (lastInput != null) {
                        getFunctionTextArea(form).b(lastInput);
                    }
                }

                @Override
                public void b(g_2 cntnr) {
                    lastInput = getFunctionTextArea(form).s();
                }

            });
            getFiveButton(mainForm).aJ(); // Focus on the 5-Button

            // buildKeypad reads mainForm, which has just been assigned above, so this call cannot
            // move before that assignment.
            buildKeypad();

            // Key 10 routes by the component mainForm.cg() returns: the derivative button opens
            // derivatives, the plot button plots, AC resets the display to "0", and everything
            // else, the clear button included, goes to handleKeyPress, where clearButton's text
            // "C" makes it delete.
            mainForm.a(10, new com.codename1.e.b.b_2() {
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            if (mainForm.cg().equals(getDfxButton(mainForm))) {
                                isCommand8Handled();
                            } else if (mainForm.cg().equals(getPlotButton(mainForm))) {
                                isCommand1Handled();
                            } else if (mainForm.cg().equals(clearButton)) {
                                handleKeyPress(mainForm.cg(), evt);
                            } else if (mainForm.cg().equals(getAcButton(mainForm))) {
                                vibrate();
                                display.b("0");
                            } else {
                                handleKeyPress(mainForm.cg(), evt);
                            }
                        }
                    }
            );
            // Key codes 8 and -8 both delete the last character or function token through
            // deleteLastChar, without the 100 ms debounce of handleKeyPress.
            mainForm.a(8, new com.codename1.e.b.b_2() {
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            deleteLastChar();
                        }
                    }
            );

            mainForm.a(-8, new com.codename1.e.b.b_2() {
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            deleteLastChar();
                        }
                    }
            );

            // Digit bindings and '*' vibrate before appending, while the letter, sign and bracket
            // bindings further down append silently; all of them replace a lone "0" instead of
            // appending to it.
            mainForm.a('1', new com.codename1.e.b.b_2() {// 1
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            vibrate();
                            display.b((display.s().equals("0") ? "" : display.s()) + '1');
                        }
                    }
            );
            mainForm.a('2', new com.codename1.e.b.b_2() {// 2
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            vibrate();
                            display.b((display.s().equals("0") ? "" : display.s()) + '2');
                        }
                    }
            );
            mainForm.a('3', new com.codename1.e.b.b_2() {// 3
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            vibrate();
                            display.b((display.s().equals("0") ? "" : display.s()) + '3');
                        }
                    }
            );
            mainForm.a('4', new com.codename1.e.b.b_2() {// 4
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            vibrate();
                            display.b((display.s().equals("0") ? "" : display.s()) + '4');
                        }
                    }
            );
            mainForm.a('5', new com.codename1.e.b.b_2() {// 5
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            vibrate();
                            display.b((display.s().equals("0") ? "" : display.s()) + '5');
                        }
                    }
            );
            mainForm.a('6', new com.codename1.e.b.b_2() {// 6
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            vibrate();
                            display.b((display.s().equals("0") ? "" : display.s()) + '6');
                        }
                    }
            );
            mainForm.a('7', new com.codename1.e.b.b_2() {// 7
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            vibrate();
                            display.b((display.s().equals("0") ? "" : display.s()) + '7');
                        }
                    }
            );
            mainForm.a('8', new com.codename1.e.b.b_2() {// 8
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            vibrate();
                            display.b((display.s().equals("0") ? "" : display.s()) + '8');
                        }
                    }
            );
            mainForm.a('9', new com.codename1.e.b.b_2() {// 9
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            vibrate();
                            display.b((display.s().equals("0") ? "" : display.s()) + '9');
                        }
                    }
            );
            mainForm.a('0', new com.codename1.e.b.b_2() {// 0
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            vibrate();
                            display.b((display.s().equals("0") ? "" : display.s()) + '0');
                        }
                    }
            );
            mainForm.a('*', new com.codename1.e.b.b_2() {// *
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            vibrate();
                            display.b((display.s().equals("0") ? "" : display.s()) + '*');
                        }
                    }
            );
            // Upper- and lower-case keys append the same lower-case letter, so typing "SIN(" on a
            // keyboard produces "sin(" in the display; this folding is repeated for each letter
            // pair below.
            mainForm.a('c', new com.codename1.e.b.b_2() {// c
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'c');
                        }
                    }
            );
            mainForm.a('C', new com.codename1.e.b.b_2() {// C
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'c');
                        }
                    }
            );
            mainForm.a('o', new com.codename1.e.b.b_2() {// o
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'o');
                        }
                    }
            );
            mainForm.a('O', new com.codename1.e.b.b_2() {// O
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'o');
                        }
                    }
            );
            mainForm.a('s', new com.codename1.e.b.b_2() {// s
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 's');
                        }
                    }
            );
            mainForm.a('S', new com.codename1.e.b.b_2() {// S
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 's');
                        }
                    }
            );
            mainForm.a('i', new com.codename1.e.b.b_2() {// i
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'i');
                        }
                    }
            );
            mainForm.a('I', new com.codename1.e.b.b_2() {// I
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'i');
                        }
                    }
            );
            mainForm.a('n', new com.codename1.e.b.b_2() {// n
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'n');
                        }
                    }
            );
            mainForm.a('N', new com.codename1.e.b.b_2() {// N
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'n');
                        }
                    }
            );
            mainForm.a('t', new com.codename1.e.b.b_2() {// t
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 't');
                        }
                    }
            );
            mainForm.a('T', new com.codename1.e.b.b_2() {// T
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 't');
                        }
                    }
            );
            mainForm.a('h', new com.codename1.e.b.b_2() {// h
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'h');
                        }
                    }
            );
            mainForm.a('H', new com.codename1.e.b.b_2() {// H
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'h');
                        }
                    }
            );
            mainForm.a('a', new com.codename1.e.b.b_2() {// a
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'a');
                        }
                    }
            );
            mainForm.a('A', new com.codename1.e.b.b_2() {// A
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'a');
                        }
                    }
            );
            mainForm.a('l', new com.codename1.e.b.b_2() {// l
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'l');
                        }
                    }
            );
            mainForm.a('L', new com.codename1.e.b.b_2() {// L
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'l');
                        }
                    }
            );
            mainForm.a('r', new com.codename1.e.b.b_2() {// r
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'r');
                        }
                    }
            );
            mainForm.a('R', new com.codename1.e.b.b_2() {// R
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'r');
                        }
                    }
            );
            mainForm.a('e', new com.codename1.e.b.b_2() {// e
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'e');
                        }
                    }
            );
            mainForm.a('E', new com.codename1.e.b.b_2() {// E
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'e');
                        }
                    }
            );
            // The degree sign is appended unchanged; per the help texts it marks a value in
            // degrees for the parser.
            mainForm.a('°', new com.codename1.e.b.b_2() {// °
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + '°');
                        }
                    }
            );
            mainForm.a('/', new com.codename1.e.b.b_2() {// /
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + '/');
                        }
                    }
            );
            mainForm.a('+', new com.codename1.e.b.b_2() {// +
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + '+');
                        }
                    }
            );
            mainForm.a('-', new com.codename1.e.b.b_2() {// -
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + '-');
                        }
                    }
            );
            mainForm.a('^', new com.codename1.e.b.b_2() {// ^
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + '^');
                        }
                    }
            );
            mainForm.a('(', new com.codename1.e.b.b_2() {// (
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + '(');
                        }
                    }
            );
            mainForm.a(')', new com.codename1.e.b.b_2() {// )
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + ')');
                        }
                    }
            );
            mainForm.a('x', new com.codename1.e.b.b_2() {// x
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'x');
                        }
                    }
            );
            mainForm.a('X', new com.codename1.e.b.b_2() {// X
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + 'x');
                        }
                    }
            );
            mainForm.a('.', new com.codename1.e.b.b_2() {// .
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + '.');
                        }
                    }
            );
            // A comma is stored as '.', so "3,5" typed on a keyboard becomes "3.5" in the display.
            mainForm.a(',', new com.codename1.e.b.b_2() {// ,
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            display.b((display.s().equals("0") ? "" : display.s()) + '.');
                        }
                    }
            );
            // '=' evaluates directly through calculate, skipping the debounce and vibration done
            // by handleKeyPress.
            mainForm.a('=', new com.codename1.e.b.b_2() {// =
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            calculate();
                        }
                    }
            );
            // '#' deletes on the main form; the same key is described as zoom-out for the graph
            // canvas in zoomHelpText.
            mainForm.a('#', new com.codename1.e.b.b_2() {// #
                        @Override
                        public void a(com.codename1.e.b.a_2 evt) {
                            deleteLastChar();
                        }
                    }
            );
            // Enter passes the focused component with a null event, so a focused keypad button
            // acts as if pressed; handleKeyPress casts it, so focus must be on a button.
            mainForm.a('\r', new com.codename1.e.b.b_2(){ // Enter
                @Override
                public void a(com.codename1.e.b.a_2 evt) {
                    handleKeyPress(mainForm.cg(), null);
                }
            });
            // Registered through mainForm.b instead of a; it forwards key 8 to handleKeyPress for
            // the focused component unless that component is the clear, plot, derivative or AC
            // button.
            mainForm.b(8, new com.codename1.e.b.b_2(){ // Forward the focused keypad button to the key handler
                @Override
                public void a(com.codename1.e.b.a_2 evt) {
                    if ((!mainForm.cg().equals(clearButton)) &&
                            (!mainForm.cg().equals(getPlotButton(mainForm))) &&
                            (!mainForm.cg().equals(getDfxButton(mainForm))) &&
                            (!mainForm.cg().equals(getAcButton(mainForm)))){
                        handleKeyPress(mainForm.cg(), null);
                    }
                }
            });

            form.ax();
        }
    }


    /**
     * Builds the clear button with press-and-hold deletion, inserts it in place of the designer C
     * button while that button is still in the container, retitles the form's commands for the
     * current language, and applies the colour scheme to each keypad container; reloadLanguage
     * calls it again after a language change.
     */
    private void buildKeypad() { /** Add automatic action events to all calc-buttons */
        /** CREATE NEW CLEAR-BUTTON */
        clearButton = new com.codename1.e.a_2("C") {
            // The timer drives repeated deletion while the button is held; pressed records whether
            // a schedule is currently active.
            Timer timer;
            boolean pressed = false;

            // Cancels only while a schedule is active and clears pressed, so the next press
            // creates a fresh Timer; a java.util.Timer cannot take new tasks once cancelled.
            private void cancelTimer() {
                if (pressed) {
                    try {
                        timer.cancel();
                        pressed = false;
                    } catch (Exception e) {
                        //can't cancel anyway, if this generates an exception
                    }
                }
            }

            //down
            @Override
            public void k(int x, int y) {
                // A new Timer is made when none exists or the previous one was cancelled;
                // otherwise the running timer gets an extra task.
                if (timer == null || !pressed) {
                    timer = new Timer();
                }
                // The task does not touch the display directly: each tick passes a Runnable to
                // l.c().c, which deletes unless l.c().u() returns true, in which case it cancels
                // the repeat.
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        l.c().c(new Runnable() {
                            @Override
                            public void run() {
                                if (!l.c().u()) {
                                    deleteLastChar();
                                } else {
                                    GraphForm.log("canceling clearpressed!");
                                    cancelTimer();
                                }
                            }

                        });

                    }
                };
                // No initial delay and a 20 ms period, so holding for 200 ms removes roughly ten
                // characters or function tokens.
                timer.schedule(task, 0L, 20L);
                pressed = true;
            }

            //up
            @Override
            public void d(int x, int y) {
                // Stops the repeating deletion before passing the release on to the base class's d
                // handling.
                cancelTimer();
                super.d(x, y);
            }

            //click
            @Override
            public void c(int x, int y) {
                // A click removes one more character or token through deleteLastChar.
                deleteLastChar();
            }

            @Override
            public void b(int keyCode) {
                // The same five key codes trigger deletion with vibration in both the b and d key
                // callbacks.
                if (keyCode == 8 || keyCode == -5 || keyCode == -90
                        || keyCode == 13 || keyCode == 10) {
                    vibrate();
                    deleteLastChar();
                }
            }

            @Override
            public void d(int keyCode) {
                if (keyCode == 8 || keyCode == -5 || keyCode == -90
                        || keyCode == 13 || keyCode == 10) {
                    vibrate();
                    deleteLastChar();
                }
            }
        };
        clearButton.a_("RedButton");
        /** AUTOMATIC ACTION ON BUTTONS */
        if (mainForm.q(getCButton(mainForm))) { // Avoid double adding of clear-button upon repeated form-instantiation
                // Guarded by the mainForm.q test above, so clearButton is inserted only while the
                // designer C button is still found in the form.
                getUpperCommandContainer(mainForm).a(getCButton(mainForm),clearButton, null);
        }
        /** Translate commands on mainForm */

        int numCommands = mainForm.cr().bB();
        for (int i = 0; i < numCommands; i++) {
            f_2 command = mainForm.cr().a(i);
            if (command.a() == 1) {
                command.a(plotLabel);
            } else if (command.a() == 8) {
                command.a(derivativesLabel);
            } else if (command.a() == 4) {
                command.a(rootsLabel);
            } else if (command.a() == 5) {
                command.a(maximaLabel);
            } else if (command.a() == 6) {
                command.a(inflectionLabel);
            } else if (command.a() == 9) {
                command.a(valueTableLabel);
            } else if (command.a() == 10) {
                command.a(getValueLabel);
            } else if (command.a() == 11) {
                command.a(integralLabel);
            } else if (command.a() == 22) {
                command.a(addFunctionLabel);
            } else if (command.a() == 23) {
                command.a(functionsLabel);
            } else if (command.a() == 25) {
                command.a(settingsLabel);
            } else if (command.a() == 29) {
                command.a(helpLabel);
            } else if (command.a() == 30) {
                command.a(aboutLabel);
            } else if (command.a() == 33) {
                command.a(exitLabel);
            }
        }

        /** Set initial flatstyles to buttons */
        getCalcButton(mainForm).aH().e(0);
        // OPERATOR CONTAINER
        i operatorContainer = getOperatorContainer(mainForm);
        // Each operator button gets 0xFFFFFF through aG and aF and 0 through aH; the number and
        // trigonometric loops below repeat this with numberColor and trigonometricColor.
        for(int i=0;i<operatorContainer.bs();i++){
            operatorContainer.e(i).aG().e(0xFFFFFF);
            operatorContainer.e(i).aH().e(0);
            operatorContainer.e(i).aF().e(0xFFFFFF);
        }
        // NUMBER CONTAINER
        i numberContainer = getNumberContainer(mainForm);
        for (int i = 0; i < numberContainer.bs(); i++) {
            numberContainer.e(i).aG().e(numberColor);
            numberContainer.e(i).aH().e(0);
            numberContainer.e(i).aF().e(numberColor);
        }
        // TRIGONOMETRIC CONTAINER
        i trigonometricContainer = getTrigonometricContainer(mainForm);
        for (int i = 0; i < trigonometricContainer.bs(); i++) {
            trigonometricContainer.e(i).aG().e(trigonometricColor);
            trigonometricContainer.e(i).aH().e(0);
            trigonometricContainer.e(i).aF().e(trigonometricColor);
        }
        // UPPER COMMAND CONTAINER
        i upperCommandContainer = getUpperCommandContainer(mainForm);
        for(int i=0; i< upperCommandContainer.bs(); i++) {
            upperCommandContainer.e(i).aG().e(0xFFFFFF);
            upperCommandContainer.e(i).aH().e(0);
            // clearButton is the one child excluded from the aF colour, so it keeps the styling
            // given by its "RedButton" name.
            if(!(upperCommandContainer.e(i).equals(clearButton))){
                upperCommandContainer.e(i).aF().e(0xFFFFFF);
            }
        }
    }

    /**
     * Removes a whole function token when the display ends in one, otherwise a single character,
     * and restores "0" when nothing is left; five-letter tokens are tested first because "asin("
     * also ends in "sin(" and would otherwise leave a stray "a".
     */
    private void deleteLastChar() {
        // Requests arriving less than 15 ms after beforeInit started are ignored.
        if(System.currentTimeMillis() - startTime < 15){
            return;
        }
        // "0" is the empty state, so there is nothing to remove and no vibration is triggered.
        if(!display.s().equals("0")){
            vibrate();
            String content = display.s();
            // Check for Control sequences at the end of expression
            if( content.endsWith("sqrt(")  || content.endsWith("sinh(") ||
                    content.endsWith("cosh(") || content.endsWith("tanh(") ||
                    content.endsWith("asin(") || content.endsWith("acos(") ||
                    content.endsWith("atan(") ||
                    content.endsWith("coth(") || content.endsWith("acot(")){
                // Strips five characters, e.g. "2*asin(" becomes "2*" and "sqrt(" becomes "" and
                // then "0".
                display.b(content.substring(0, content.length() - 5));
                resetIfEmpty();
            } else if(content.endsWith("sin(") || content.endsWith("cos(") ||
                    content.endsWith("tan(") || content.endsWith("cot(")){
                // Strips four characters, e.g. "3+cos(" becomes "3+".
                display.b(content.substring(0, content.length() - 4));
                resetIfEmpty();
            } else if(content.endsWith("ln(") ){
                // Strips three characters, e.g. "x*ln(" becomes "x*".
                display.b(content.substring(0, content.length() - 3));
                resetIfEmpty();
            } else { // each other character should be treated singular except of above...
                // Any other ending loses exactly one character, e.g. "12" becomes "1" and "1"
                // becomes "", which resetIfEmpty turns into "0".
                display.b(content.substring(0, content.length() - 1));
                resetIfEmpty();
            }
        }
    }

    /**
     * Keeps the display from going blank, because the append paths treat "0", not "", as the empty
     * value they replace.
     */
    private void resetIfEmpty(){
        if(display.s().equals("")){
            display.b("0");
        }
    }

    @Override
    protected void onMainAcButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        // Resets the display to "0" straight away, without the debounce applied in handleKeyPress.
        vibrate();
        display.b("0");
    }

    @Override
    protected void onMainRButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        // This and the following button callbacks pass their source to handleKeyPress, so the text
        // on each button decides what gets appended.
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainGradButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainEButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainPowButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainSqrtButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    /**
     * Left empty; deletion for this key comes from clearButton's own callbacks and from the key
     * bindings in onMainEntered.
     */
    @Override
    protected void onMainCButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {

    }

    @Override
    protected void onMainSevenButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainEightButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainNineButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainMultiplyButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainDivideButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainFourButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainFiveButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainSixButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainPlusButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainMinusButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainOneButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainTwoButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainThreeButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainLParanthesesButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainRParanthesesButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainPointButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainCeroButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainXButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainPiButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainCalcButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainSinButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainCosButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainTanButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainCotButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainSinhButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainCoshButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainTanhButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainCothButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainAsinButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainAcosButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainAtanButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    @Override
    protected void onMainLnButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        handleKeyPress(source, ev);
    }

    /**
     * Builds graphCanvas and its commands: inflectionsCommand, extremaCommand and rootsCommand
     * toggle the markers of inflection points, extrema and roots, and piCommand toggles the π axis.
     */
    private void initGraphHandlers(){
        // Recreated whenever graphCanvas is null; reloadLanguage sets it to null so the command
        // titles pick up a new language on the next plot.
        graphCanvas = new PlotComponent();
        f_2 backCommand = new f_2(backLabel);
        graphCanvas.f(backCommand);
        graphCanvas.d(backCommand);
        f_2 helpCommand = new f_2(helpLabel);
        graphCanvas.f(helpCommand);
        f_2 inflectionsCommand =  new f_2(inflectionLabel);
        graphCanvas.f(inflectionsCommand);
        f_2 extremaCommand = new f_2(maximaLabel);
        graphCanvas.f(extremaCommand);
        f_2 rootsCommand  = new f_2(rootsLabel);
        graphCanvas.f(rootsCommand);
        f_2 piCommand = new f_2("π");
        graphCanvas.f(piCommand);
        // One listener serves all six canvas commands; the event source is cast to f_2, and a
        // source that cannot be cast makes the listener return at once.
        graphCanvas.e(new com.codename1.e.b.b_2() {
            @Override
            public void a(com.codename1.e.b.a_2 ev) {
                f_2 command = null;
                try{
                    command = (f_2)ev.d();
                }catch(Exception e){
                    return;
                }
                // Back returns to functionsForm when the canvas was opened from the function list
                // (canvasMode false) and to mainForm otherwise.
                if (command.equals(backCommand)){
                    if (!canvasMode){
                        functionsForm.bF();
                    }else{
                        mainForm.bF();}
                }if(command.equals(rootsCommand)){
                    graphCanvas.setShowRoots(!graphCanvas.getShowRoots());
                }if(command.equals(inflectionsCommand)){
                    graphCanvas.setShowInflections(!graphCanvas.getShowInflections());
                }if(command.equals(extremaCommand)){
                    graphCanvas.setShowExtrema(!graphCanvas.getShowExtrema());
                }if(command.equals(piCommand)){
                    graphCanvas.setShowRadianAxis(!graphCanvas.getShowRadianAxis());
                }if (command.equals(helpCommand)){
                    // formState 2 sends the help form's button back to the canvas; the help form
                    // is rebuilt with zoomHelpText each time.
                    formState = 2;
                    helpForm = ( o) GraphForm.this.a(b(), "HelpForm");
                    helpForm.a(com.codename1.e.a.c.c());
                    helpForm.b(com.codename1.e.a.c.c());
                    getTextArea(helpForm).b(zoomHelpText);
                    helpForm.bF();
                }
            }
        });
    }

    @Override
    protected boolean isCommand1Handled() { // PLOT
        // The canvas and its command listener are built lazily on the first plot, or again after
        // reloadLanguage has dropped them.
        if (graphCanvas == null){
            initGraphHandlers();
        }
        boolean result =  super.isCommand1Handled();

        // Check if spinner is initialized and attach to form-container
        if(!getInfiniteProgressContainer(mainForm).q(loadingSpinner)){
            // Attached only when the container does not already hold it, and detached again once
            // the parse call returns; loadingSpinner comes from onMainLeaving.
            getInfiniteProgressContainer(mainForm).n(loadingSpinner);
        }
        getInfiniteProgressContainer(mainForm).D();

        // Parse the expression while the spinner is shown
        l.c().d(new Runnable() {
            @Override
            public void run() {
                // Exceptions from parsing or setCurves are swallowed here, leaving the decision to
                // the checks on currentFunction and getCurves after the call returns.
                try{
                    if (parseFunction(display.s())){
                        ArrayList<Function> singleFunction = new ArrayList<Function>(1);
                        singleFunction.add(currentFunction);
                        graphCanvas.setCurves(singleFunction);
                    }else if (!display.s().equals("Lena")){
                        // A failed parse clears the curves; Lena's fixed curves are already shown.
                        graphCanvas.setCurves(null);
                    }
                }catch(Exception e){
                    // Error parsing the function.
                }
            }
        });
        // Detach spinner from container.
        if(getInfiniteProgressContainer(mainForm).q(loadingSpinner))
            getInfiniteProgressContainer(mainForm).o(loadingSpinner);

        // Three outcomes: the special literal needs nothing more because parseFunction already
        // opened the canvas, a ready function with curves opens the canvas in main-form mode, and
        // anything else gets parse error 0.
        if (display.s().equals("Lena")) {
            // parseFunction has shown the fixed curves.
        } else if(currentFunction != null && currentFunction.isReady() && graphCanvas.getCurves() != null){
            // canvasMode true makes the canvas back command return to mainForm.
            canvasMode = true;
            graphCanvas.a(com.codename1.e.a.c.c());
            graphCanvas.b(com.codename1.e.a.c.c());
            if (ads != null && ads.b()) {
                ads.setScreen("Canvas");
                ads.setAlpha(1.0f);
            }
            graphCanvas.bF();
        } else {
            showError(0);
        }
        // Return result from super-class-version
        return result;
    }

    private void vibrate(){
        // Every haptic call in the class goes through this check, so clearing vibrateOn in
        // settings silences all feedback.
        if(vibrateOn){
            l.c().c(40);
        }
    }

    /**
     * Troubleshooting/debugging-method
     *
     * @param message
     */
    static void log(String message) {
        System.out.println(message);
    }

    /**
     * Calculates the numeric result of input-string on the calculatorform and places the result back to the textfield.
     */
    private void calculate() {
        // Kept only so a failed evaluation can report the original expression in the error screen
        // name.
        String oldValue = display.s();
        // prepareEvaluation re-parses the display; on success the value text is rewritten by
        // formatExponents, e.g. "1.5E-4" becomes "1.5*10^-4", and replaces the expression.
        if (prepareEvaluation()) { // Parse the given expression, getting out if it cannot be parsed
               String valueText = currentFunction.valueText();
                String exponentString = formatExponents(valueText);
                display.b(exponentString);
                if (ads != null && ads.b()) { // Ads for successfully created calculation
                    ads.setScreen("Calculated");
                }
        } else { // Error parsing the function, get out
            showError(0);
            if (ads != null && ads.b()) {
                ads.setScreen("CalcualtedERROR " + oldValue);
                }
            }
    }

    /**
     * Rewrites scientific notation into "*10^" form, then removes a '*' that sits between a digit,
     * x, e or π and a bracket, a letter starting a function name, π or x, and drops a lone factor
     * 1 left in front of such a term.
     */
    private String formatExponents(String exponentString) {
        int index;
        StringBuilder sb = new StringBuilder();
        // Replace 'Enn' with '*10^nn'
        while (exponentString.indexOf("E") != -1) {
            index = exponentString.indexOf("E") + 1;
            // A minus directly after 'E' becomes part of the exponent, e.g. "1.5E-4" collects
            // "-4".
            if (exponentString.charAt(index) == '-') {
                sb.append('-');
                index++;
            }
            // Decimal points are copied along with digits, so the exponent ends at the first
            // character that is neither.
            while (index < exponentString.length() && (Character.isDigit(exponentString.charAt(index)) || exponentString
                    .charAt(index) == '.')) {
                sb.append(exponentString.charAt(index));
                index++;
            }
            // The else branch keeps what follows the exponent, e.g. "3E2x" becomes "3*10^2x".
            if (index == exponentString.length()) {
                exponentString = exponentString.substring(0, exponentString.indexOf("E"))
                        + "*10^" + sb.toString();
            } else {
                exponentString = exponentString.substring(0, exponentString.indexOf("E"))
                        + "*10^" + sb.toString()
                        + exponentString.substring(index, exponentString.length());
            }
            // Clears the builder so the next pass collects only its own exponent.
            sb.setLength(0);
        }
        // The builder is empty at this point, so it now holds exactly the converted string for the
        // '*' clean-up pass.
        sb.append(exponentString.toCharArray());
        // Examples: "2*x" becomes "2x", "2*sin(x)" becomes "2sin(x)", "1*x" loses the '*' and then
        // the leading '1' to give "x", while "10*x" keeps its digits as "10x".
        for (int i = 0; i < sb.length(); i++) {
            if (sb.charAt(i) == '*') {
                switch (sb.charAt(i + 1)) {
                    case '(':
                    case 'a':
                    case 'c':
                    case 'l':
                    case 's':
                    case 't':
                    case 'π':
                    case 'x':
                        if (Character.isDigit(sb.charAt(i - 1)) || sb.charAt(i - 1) == 'x'
                                || sb.charAt(i - 1) == 'e' || sb.charAt(i - 1) == 'π') {
                            sb.deleteCharAt(i); // entferne das Multiplikationszeichen
                        }
                        // The test on charAt(i - 2) keeps the '1' when it ends a longer number,
                        // e.g. "21*x" gives "21x", not "2x".
                        if (i > 0) {
                            if (sb.charAt(i - 1) == '1') {
                                if ((i > 1 && !Character.isDigit(sb.charAt(i - 2))) || i == 1) {
                                    sb.deleteCharAt(i - 1); // entferne die redundante '1'
                                }
                            }
                        }
                        break;
                }
            }
        }
        return sb.toString();
    }
    /**
     * Marks whether the last background calculation succeeded.
     *
     * @param succeeded
     */
    final void setSucceeded(boolean succeeded) {
       this.succeeded = succeeded;
    }

    /**
     * Event generated upon pressing 'calculate'-button in intervalResultDialog.
     *
     * @param source
     * @param ev
     */
    @Override
    protected void onIntervalResultDialogCalculateButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        ev.g();
        // Make spinner visible.
        getInfiniteProgress(intervalResultDialog).c_(true);
        getInfiniteProgress(intervalResultDialog).aE().h(0);

        // A fresh resultDialog is fetched before any result lines are added for this run.
        resultDialog = (k) a(b(), "ResultDialog");
        getChangeIntervalButton(resultDialog).b(changeIntervalLabel);
        getBackButton(resultDialog).b(backLabel);

        // succeeded is cleared first and set again only at the end of a run whose two bounds were
        // numbers. Any earlier exit therefore leaves it false and leads to the error dialog. The
        // flag is read right after l.c().d returns, so it reflects this run only once that call
        // has finished the runnable.
        l.c().d(new Runnable() {
            @Override
            public void run() {
                setSucceeded(false);
                // Bounds go through evaluateNumber, so expressions are accepted as well as plain
                // numbers; a NaN bound skips every analysis and leaves succeeded false.
                double leftInt = evaluateNumber(getFromIntervalTextField(intervalResultDialog).s());
                double rightInt = evaluateNumber(getToIntervalTextField(intervalResultDialog).s());
                if (!Double.isNaN(leftInt) && !Double.isNaN(rightInt)) {
                    // Roots and intersections share one path; for intersections currentFunction
                    // holds the difference built from the selected functions, and with two
                    // functions its roots are the points where their curves meet. 0.00015 is the
                    // third argument here and in the extrema and inflection searches.
                    if (mode.equals("roots") || mode.equals("intersections")) {
                        if (currentFunction.findRoots(leftInt, rightInt, 0.00015)) {
                            resultDialog.b(mode.equals("roots") ? rootsLabel
                                    : intersectionsLabel);
                            getFoundLabel(resultDialog)
                                    .b(foundLabel);
                            getRootsLabel(resultDialog)
                                    .b(mode
                                            .equals("roots") ? rootsLabel
                                            : intersectionsLabel);
                            // Filter results outside the interval
                            for (int i = 0; i < currentFunction.roots.size(); i++) {
                                // Out-of-range entries are removed one at a time and i is reset to
                                // -1 so the scan restarts at index 0 after each removal, e.g.
                                // roots [-5, 1, 9] on [0, 4] leave [1].
                                if ((Double) currentFunction.roots.elementAt(i) < leftInt
                                        || (Double) currentFunction.roots.elementAt(i) > rightInt) {
                                    currentFunction.roots.removeElementAt(i);
                                    i = -1;
                                }
                            }
                            Object[] ausgabe = new Object[currentFunction.roots.size()];
                            currentFunction.roots.copyInto(ausgabe);
                            getNumberLabel(resultDialog).b("" + ausgabe.length);
                            for (int i = 0; i < ausgabe.length; i++) {
                                // Entries whose text has more than three characters from the '.'
                                // onward get "≈" and formatPi/formatExponents, others "=", e.g.
                                // "2.0" prints "x=2.0" while "1.4142" prints an approximate line.
                                if (ausgabe[i].toString().length() - ausgabe[i].toString().indexOf(".") > 3) {
                                    getResultList(resultDialog)
                                            .c("x≈"+ formatExponents(currentFunction.formatPi(Double.parseDouble(ausgabe[i].toString()))));
                                } else {
                                    getResultList(resultDialog)
                                            .c("x=" + Double.parseDouble(ausgabe[i].toString()));
                                }
                            }
                        } else {
                            // A failed search still counts as a success; only the count
                            // "0" is shown.
                            getNumberLabel(resultDialog).b("0");
                        }
                    }

                    // extrema[0] is listed under the maxima label and extrema[1] under the
                    // minima label.
                    if (mode.equals("maxima")) {
                        // Extrema hide the roots header container and write all their lines into
                        // the result list instead.
                        resultDialog.b(maximaWordLabel + "/" + minimaLabel);
                        getFoundRootsContainer(resultDialog)
                                .c_(false);


                        if (currentFunction.findExtrema(leftInt, rightInt, 0.00015)) {
                            // Remove all maxima outside of interval
                            if (currentFunction.extrema[0].size() > 0) {
                                // Same restart-from-zero filtering as for roots, keeping only
                                // maxima inside [leftInt, rightInt].
                                for (int i = 0; i < currentFunction.extrema[0].size(); i++) {
                                    if ((Double) currentFunction.extrema[0].elementAt(i) < leftInt
                                            || (Double) currentFunction.extrema[0].elementAt(i) > rightInt) {
                                        currentFunction.extrema[0].removeElementAt(i);
                                        i = -1;
                                    }
                                }
                                Object[] ausgabe = new Object[currentFunction.extrema[0]
                                        .size()];
                                currentFunction.extrema[0].copyInto(ausgabe);
                                getResultList(resultDialog)
                                        .c(foundLabel + " " + ausgabe.length + " "
                                                + maximaWordLabel + ":");
                                // Starts at NaN, or at the first entry when there is one. The loop
                                // then keeps the listed maximum with the greatest f value, and
                                // that position is printed with its f value below.
                                Double localMaximum = new Double(Double.NaN);

                                if (ausgabe.length > 0) {
                                    // Seeding with the first entry avoids comparing against NaN
                                    // when the list is non-empty.
                                    localMaximum = ((Double) ausgabe[0]);
                                }
                                // Ergebnis ausgeben
                                for (int i = 0; i < ausgabe.length; i++) {
                                    // Each candidate's f value is compared with the current best,
                                    // so maxima with f values 3, 7 and 5 keep the second one as
                                    // the overall maximum.
                                    if (currentFunction.evaluate((Double) ausgabe[i]) > currentFunction.evaluate(localMaximum)) {
                                        localMaximum = (Double) ausgabe[i];
                                    }

                                    // Here the threshold is more than four characters from '.', so
                                    // "1.234" prints with "=" and "1.2345" with "≈".
                                    if (ausgabe[i].toString().length()
                                            - ausgabe[i].toString().indexOf(".") > 4) {
                                        getResultList(resultDialog)
                                                .c(
                                                        (i + 1)
                                                                + ".: f("
                                                                + currentFunction.formatPi(Double
                                                                .parseDouble(ausgabe[i]
                                                                        .toString())) + ")≈"
                                                                + currentFunction.formatPi(currentFunction.evaluate(Double
                                                                .parseDouble(ausgabe[i]
                                                                        .toString()))));
                                    } else {
                                        getResultList(resultDialog)
                                                .c((i + 1)
                                                        + ".: f("
                                                        + currentFunction.formatPi(Double
                                                        .parseDouble(ausgabe[i].toString()))
                                                        + ")="
                                                        + currentFunction.evaluate(Double.parseDouble(ausgabe[i]
                                                        .toString())));
                                    }
                                }
                                // The overall-maximum line appears only for two or more listed
                                // maxima; exactly one prints no summary, and a list emptied by the
                                // filter prints the not-found line.
                                if (!(Double.isNaN(localMaximum.doubleValue()))
                                        && ausgabe.length > 1) {
                                    getResultList(resultDialog)
                                            .c(localMaximumLabel + ": ");
                                    if (localMaximum.toString().length()
                                            - localMaximum.toString().indexOf(".") > 4) {
                                        getResultList(resultDialog).c("f("
                                                + currentFunction.formatPi(localMaximum
                                                .doubleValue()) + ")≈"
                                                + currentFunction.formatPi(currentFunction.evaluate(localMaximum
                                                .doubleValue())));
                                    } else {
                                        getResultList(resultDialog).c("f("
                                                + currentFunction.formatPi(localMaximum
                                                .doubleValue()) + ")="
                                                + currentFunction.evaluate(localMaximum.doubleValue()));
                                    }
                                } else if (ausgabe.length != 1) {
                                    getResultList(resultDialog)
                                            .c(notFoundLabel + " "
                                                    + localMaximumLabel);
                                }
                                // Empty line separating the maxima block from the minima block in
                                // the result list.
                                getResultList(resultDialog).c("");
                            } else {
                                getResultList(resultDialog).c(
                                        notFoundLabel + " " + maximaWordLabel);
                            }
                            /** Minima */

                            for (int i = 0; i < currentFunction.extrema[1].size(); i++) {
                                // Unlike the maxima block, minima are filtered before the
                                // emptiness test, so a list emptied by the filter reaches the
                                // not-found line at the end of this block.
                                if ((Double) currentFunction.extrema[1]
                                        .elementAt(i) < leftInt
                                        || (Double) currentFunction.extrema[1]
                                        .elementAt(i) > rightInt) {
                                    currentFunction.extrema[1].removeElementAt(i);
                                    i = -1;
                                }
                            }
                            if (currentFunction.extrema[1].size() > 0) {
                                Object[] ausgabe = new Object[currentFunction.extrema[1]
                                        .size()];
                                currentFunction.extrema[1].copyInto(ausgabe);
                                getResultList(resultDialog)
                                        .c(foundLabel + " " + ausgabe.length + " "
                                                + minimaLabel + ":");
                                // Starts at NaN or the first entry, then keeps the listed minimum
                                // with the smallest f value.
                                Double localMinimum = new Double(Double.NaN);
                                if (ausgabe.length > 0) {
                                    localMinimum = ((Double) ausgabe[0]);
                                }
                                // Ergebnis ausgeben
                                for (int i = 0; i < ausgabe.length; i++) {
                                    // Keeps the listed minimum with the smallest f value,
                                    // mirroring the maximum selection above.
                                    if (currentFunction.evaluate((Double) ausgabe[i]) < currentFunction.evaluate(localMinimum)) {
                                        localMinimum = (Double) ausgabe[i];
                                    }

                                    if (ausgabe[i].toString().length()
                                            - ausgabe[i].toString().indexOf(".") > 4) {
                                        getResultList(resultDialog)
                                                .c(
                                                        (i + 1)
                                                                + ".: f("
                                                                + currentFunction.formatPi(Double
                                                                .parseDouble(ausgabe[i]
                                                                        .toString())) + ")≈"
                                                                + currentFunction.formatPi(currentFunction.evaluate(Double
                                                                .parseDouble(ausgabe[i]
                                                                        .toString()))));
                                    } else {
                                        getResultList(resultDialog)
                                                .c((i + 1)
                                                        + ".: f("
                                                        + currentFunction.formatPi(Double
                                                        .parseDouble(ausgabe[i].toString()))
                                                        + ")="
                                                        + currentFunction.evaluate(Double.parseDouble(ausgabe[i]
                                                        .toString())));
                                    }
                                }
                                // As for maxima, a summary line only for two or more minima, and a
                                // not-found line for none.
                                if (!(Double.isNaN(localMinimum.doubleValue()))
                                        && ausgabe.length > 1) {
                                    getResultList(resultDialog)
                                            .c(localMinimumLabel + ": ");
                                    if (localMinimum.toString().length()
                                            - localMinimum.toString().indexOf(".") > 4) {
                                        getResultList(resultDialog).c("f("
                                                + currentFunction.formatPi(localMinimum
                                                .doubleValue()) + ")≈"
                                                + currentFunction.formatPi(currentFunction.evaluate(localMinimum
                                                .doubleValue())));
                                    } else {
                                        getResultList(resultDialog).c("f("
                                                + currentFunction.formatPi(localMinimum
                                                .doubleValue()) + ")="
                                                + currentFunction.evaluate(localMinimum.doubleValue()));
                                    }
                                } else if (ausgabe.length != 1) {
                                    getResultList(resultDialog)
                                            .c(notFoundLabel + " "
                                                    + localMinimumLabel);
                                }
                            } else {
                                getResultList(resultDialog).c(
                                        notFoundLabel + " " + minimaLabel);
                            }

                        } else {
                            // When findExtrema reports false, both a maxima and a minima not-found
                            // line are written.
                            getResultList(resultDialog).c(
                                    notFoundLabel + " " + maximaLabel);
                            getResultList(resultDialog).c(
                                    notFoundLabel + " " + minimaLabel);
                        }
                    }

                    if (mode.equals("inflection")) {
                        resultDialog.b(inflectionLabel);
                        getFoundRootsContainer(resultDialog)
                                .c_(false);
                        // inflections holds the points listed as inflection points. The list is
                        // filtered and then tested for emptiness, so both an empty search and an
                        // emptied list print the not-found line.
                        if (currentFunction.findInflections(leftInt, rightInt, 0.00015)) {
                            // Same restart-from-zero filtering, keeping only inflection points
                            // inside the interval.
                            for (int i = 0; i < currentFunction.inflections.size(); i++) {
                                if ((Double) currentFunction.inflections.elementAt(i) < leftInt
                                        || (Double) currentFunction.inflections
                                        .elementAt(i) > rightInt) {
                                    currentFunction.inflections.removeElementAt(i);
                                    i = -1;
                                }
                            }
                            Object[] ausgabe = new Object[currentFunction.inflections.size()];
                            currentFunction.inflections.copyInto(ausgabe);
                            if (ausgabe.length == 0) {
                                getResultList(resultDialog).c(
                                        notFoundLabel + " " + inflectionLabel);
                            } else {// Found inflection point(s) in Interval
                                getResultList(resultDialog).c(
                                        foundLabel + " " + ausgabe.length
                                                + " " + inflectionLabel);
                                for (int i = 0; i < ausgabe.length; i++) {
                                    if (ausgabe[i].toString().length()
                                            - ausgabe[i].toString().indexOf(".") > 4) {
                                        getResultList(resultDialog)
                                                .c("f("
                                                        + currentFunction.formatPi(Double
                                                        .parseDouble(ausgabe[i].toString())) + ")≈"
                                                        + currentFunction.formatPi(currentFunction.evaluate(Double
                                                        .parseDouble(ausgabe[i].toString()))));
                                    } else {
                                        getResultList(resultDialog)
                                                .c("f("
                                                        + currentFunction.formatPi(Double
                                                        .parseDouble(ausgabe[i].toString())) + ")="
                                                        + currentFunction.evaluate(Double.parseDouble(ausgabe[i]
                                                        .toString())));
                                    }
                                }
                            }
                        } else {
                            getResultList(resultDialog).c(
                                    notFoundLabel + " " + inflectionLabel);
                        }
                    }
                    // Reached whenever both bounds evaluated, whatever the search found, so an
                    // empty or failed search still ends in the result dialog rather than the error
                    // dialog.
                    setSucceeded(true);
                }
            }
        });
        // succeeded is false only when a bound could not be evaluated, in which case parse error 0
        // appears instead of results.
        if (!succeeded) {
            showError(0);
        } else {
            getInfiniteProgress(intervalResultDialog).c_(false); // hide spinner
            // After a successful run, each mode checks its own Function flag and adds
            // DiscontinuousDialog when it is false: rootsContinuous for roots, extremaContinuous
            // for maxima, inflectionsContinuous for inflection. Intersections never show it.
            if (mode.equals("roots") && !currentFunction.rootsContinuous) {
                discontinuousDialog = (k) a(b(),"DiscontinuousDialog");
                discontinuousDialog.bF();
            }
            if (mode.equals("maxima") && !currentFunction.extremaContinuous) {
                discontinuousDialog = (k) a(b(), "DiscontinuousDialog");
                discontinuousDialog.bF();
            }
            if (mode.equals("inflection") && !currentFunction.inflectionsContinuous) {

                discontinuousDialog = (k) a(b(),"DiscontinuousDialog");
                discontinuousDialog.bF();
            }
            resultDialog.D();
            if (ads != null && ads.b()) {
                ads.setAlpha(1f);
                ads.setScreen("Roots");
            }
            // The same padding rule as every other dialog, e.g. dialogPadding 15 gives a first
            // value of 30.
            resultDialog.b(Math.max(0, Math.min(dialogPadding * 2, 40)),10, 10, 10);
        }
    }

    /**
     * Event fired upon selection of roots-radio-button
     *
     * @return
     */
    @Override
    protected boolean isCommand4Handled() {
        // mode is set before the base call and the dialog; unlike the maxima and inflection
        // handlers this one returns false instead of the base result.
        mode = "roots";
        super.isCommand4Handled();
        showIntervalDialog();
        return false;
    }

    /**
     * Parses the display first; on success it labels IntervalResultDialog for the current
     * language, titles it from mode and opens it with the common padding, otherwise it shows error
     * 0. Callers set mode before calling.
     */
    private void showIntervalDialog(){
        if (prepareEvaluation()) {
            intervalResultDialog = (k) a(b(),"IntervalResultDialog");
            getSetIntervalLabel(intervalResultDialog).b(inIntervalLabel);
            getFromLabel(intervalResultDialog).b(fromLabel);
            getToLabel(intervalResultDialog).b(toLabel);
            getSetAccuracyLabel(intervalResultDialog)
                    .b(accuracyLabel);
            getFastLabel(intervalResultDialog).b(fastLabel);
            getSlowLabel(intervalResultDialog).b(slowLabel);
            getCalculateButton(intervalResultDialog).b(calculateLabel);
            getCancelButton(intervalResultDialog).b(cancelLabel);
            // The progress component takes loadingSpinner.b_(), so the spinner from onMainLeaving
            // must exist by now.
            getInfiniteProgress(intervalResultDialog).a(loadingSpinner.b_());
            getInfiniteProgress(intervalResultDialog).aE().h(0);
            if (mode.equals("inflection")) {
                intervalResultDialog.b(inflectionLabel);
            }
            if (mode.startsWith("maxima")) {
                intervalResultDialog.b(maximaLabel);
            }
            if (mode.equals("intersections")) {
                intervalResultDialog.b(intersectionsLabel);
            }
            if (mode.equals("roots")) {
                intervalResultDialog.b(rootsLabel);
            }
            // The spinner stays hidden until the calculate button makes it visible.
            getInfiniteProgress(intervalResultDialog).c_(false);
            // The integral check only hides the accuracy controls when mode is "integral".
            if (mode.equals("integral")) { // Hide accuracy settings for integrals
                getAccuracyContainer(intervalResultDialog).c_(false);
            }
            if (ads != null && ads.b()) {
                ads.setAlpha(1f);
            }
            intervalResultDialog.b(Math.max(0, Math.min(dialogPadding * 2, 40)),
                    10, 10, 10); // Set Padding and show dialog
        } else {
            showError(0);
        }
    }

    @Override
    protected void onIntervalResultDialogCancelButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        // Closes only the interval dialog; mode and currentFunction keep their values for the next
        // attempt.
        ev.g();
        intervalResultDialog.bH();
    }

    @Override
    protected void onResultDialogChangeIntervalButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        ev.g();
        resultDialog.bH();
    }

    @Override
    protected void onResultDialogBackButtonAction(g_2 source,
                                                  com.codename1.e.b.a_2 ev) {
        // Back closes both dialogs and, after an intersections run, returns to functionsForm,
        // where that search was started.
        ev.g();
        resultDialog.bH();
        intervalResultDialog.bH();
        if (mode.equals("intersections")) {
            functionsForm.bF();
        }
    }

    @Override
    protected void onDiscontinuousDialogOkButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        discontinuousDialog.bH();
    }

    @Override
    protected void onDiscontinuousDialogBuilding(i c) {
        getTextArea(c).b(discontinuousText);
    }


    /**
     * Fired upon selection of radio-button for 'maxima'
     *
     * @return
     */
    @Override
    protected boolean isCommand5Handled() {
        // The base result is taken first, then mode is set so showIntervalDialog titles the dialog
        // with maximaLabel.
        boolean returnValue = super.isCommand5Handled();
        mode = "maxima";
        showIntervalDialog();
        return returnValue;
    }

    /**
     * Assigns every UI string for language, testing "de", "fr" and "es" in order with English as
     * fallback. Composite strings such as circleRootsLabel, setIntervalLabel and settingsHelpText
     * concatenate labels set earlier in the same branch, so those assignments must keep their
     * order. reloadLanguage calls this again after a language change.
     */
    public void loadStrings() {
        aboutText = "c*Function Version 1.6\n" +
                "Copyright 2012 by Examplesoft\n" +
                "Written for Examplesoft company\n" +
                "by Alex Sample\n" +
                "support@examplesoft.example\n" +
                "French translation by Camille Exemple\n"+
                "Spanish translation by Lucia Ejemplo\n"+
                "http://www.examplesoft.example\n";
        if(language.startsWith("de")){
            /* Language Strings (German) */
            menuLabel = "Menü";
            exitLabel = "Beenden";
            helpLabel = "Hilfe";
            settingsLabel = "Einstellungen";
            aboutLabel = "Über c*Function";
            cancelLabel = "Abbrechen";
            errorLabel = "Fehler";
            plotLabel = "Zeichnen";
            rootsLabel = "Nullstellen";
            maximaLabel = "Maxima/Minima";
            inflectionLabel = "Wendestellen";
            derivativesLabel = "Ableitungen";
            getValueLabel = "Funktionswert";
            valueTableLabel = "Wertetabelle";
            calculatingLabel = "Rechne..";
            addFunctionLabel = "Neue Funktion";
            functionListLabel = "Funktionsliste";
            intersectionsLabel = "Schnittpunkte";
            editLabel = "Editieren";
            deleteLabel = "Löschen";
            notFoundLabel = "Nicht gefunden: ";
            foundLabel = "Gefunden: ";
            parenthesesErrorLabel = "Fehler bei der Klammerung?";
            parseErrorLabel = "Konnte Funktion nicht einlesen!";
            accuracyLabel = "Genauigkeit";
            stepWidthLabel = "Schrittweite";
            fromLabel = "Von";
            toLabel = "Bis";
            intervalLabel = "Intervall";
            noIntersectionsLabel = "Konnte keine Schnittpunkte im Intervall finden";
            integralLabel = "Integral";
            backLabel = "Zurück";
            calculateLabel = "Berechne";
            // Built from intervalLabel assigned a few lines above; moved above that assignment it
            // would read "Im null".
            setIntervalLabel = "Im "+intervalLabel;
            highLabel = "Hoch";
            normalLabel = "Normal";
            veryHighLabel = "Sehr Hoch";
            fastLabel = "schnell";
            slowLabel = "langsam";
            putInCalculatorLabel = "In Taschenrechner einfügen";
            resultLabel = "Ergebnis";
            okLabel = "Ok";
            noRootsLabel = "Konnte keine Nullstellen im Intervall finden";
            localMaximumLabel = "Lokales Maximum im Intervall";
            minimaLabel = "Minima";
            localMinimumLabel = "Lokales Minimum im Intervall";
            maximaWordLabel = "Maxima";
            inIntervalLabel = "Im Intervall";
            setXLabel = "Setze X";
            helpXAxisLabel = "Zeige Hilfs-X-Achse";
            helpYAxisLabel = "Zeige Hilfs-Y-Achse";
            drawLinesLabel = "Zeichne Hilfslinien";
            // Composite labels like this one embed rootsLabel, maximaLabel or inflectionLabel and
            // therefore follow them.
            circleRootsLabel = "Zeichne Kreis um "+rootsLabel;
            lineMaximaLabel = "Zeichne Linie bei "+maximaLabel;
            circleInflectionLabel = "Zeichne Kreis um "+ inflectionLabel;
            roundDecimalsLabel = "Runde Dezimalstellen";
            saveLabel = "Speichern";
            languageLabel = "Sprache";
            functionsLabel = "Funktionen";
            backgroundLabel = "Hintergrund";
            whiteLabel = "Weiss";
            blackLabel = "Schwarz";
            discontinuousText = "Die Funktion ist nicht stetig auf dem angegebenen Intervall, deswegen " +
                    "ist das Ergebnis vielleicht falsch/nicht gefunden worden.\n\n";
            helpText = "• 2xsin(5/x wird als 2*x*sin(5/x) interpretiert\n\n" +
                    "• 2/5x wird als (2/5)*x interpretiert\n\n" +
                    "• '2nd' bringt einem zu dem Trigonometrie-Interface\n\n" +
                    "• '=' rechnet das Ergebnis aus bzw. probiert die Funktion zu vereinfachen.\n\n" +
                    "• Man kann auch mehrere Funktionen eingeben und diese dann in der Funktionsliste plotten lassen/Schnittpunkte berechnen\n\n" +
                    "• 'ln' ist der Logarithmus naturalis, also der Logarithmus zur Basis e\n\n" +
                    "• ° rechnet Grad in Bogenmaß um, z.B. ist -90° ≈ -1.571 Radiant im Bogenmaß\n\n" +
                    "• r rechnet Bogenmaß in Grad um, will man z.B. -π/2 in Grad konvertieren gibt man -π/2 ein, danach '=', danach 'r' und danach wieder '=' (= -90°)\n\n" +
                    "• Standartmäßig benutzt c*Funktion Radians.\n\n" +
                    "• Ein Ergebnis \"NaN\" bedeutet dass kein reelles Ergebnis gefunden wurde\n\n" +
                    "• Es ist durchaus möglich, dass c*Funktion kein (richtiges) Ergebnis findet, obwohl es eins gibt," +
                    " das liegt an den numerischen Verfahren, die verwand werden.\n\n" +
                    "• Falls Sie einen Bug gefunden haben bitte beschreiben Sie ihn in einer mail an support@examplesoft.example\n\n";
            checkboxHelpText = "Man muss die Checkboxen vor den Funktionen, die man plotten/bei denen man Schnittpunkte suchen will checken.\n\n";
            zoomHelpText = "• Rein/raus-zoom mit */#\n\n" +
                    "• 2,4,6,8 um auf dem Koordinatensystem hin und her zu scrollen\n\n";
            settingsHelpText = "• Diese Einstellungen beeinflussen das Aussehen des Koordinatensystems und die Programmsprache\n\n"+
                    "• Zeige Hilfs-X/Y Achse: wenn eingestellt wird eine 'Hilfs' X/Y Achse auf dem Koordinatensystem eingeblendet, auch wenn man sich ausserhalb deren normalen Bereichs befindet\n\n"+
                    "• "+ drawLinesLabel +": wenn eingestellt werden graue Gitterlinien bei ganzahlen Vielfachen von eins eingeblendet\n\n" +
                    "• Zeichne Linie/Kreis um..: wenn eingestellt werden Linien/Kreise um "+ rootsLabel +", "+inflectionLabel+" und "+maximaLabel +" gezeichnet.\n\n" ;
            hapticFeedbackLabel = "Haptisches Feedback";
            changeIntervalLabel = "Ändere Interval";
        }else if(language.startsWith("fr")){
            /* Language Strings (French) */
            menuLabel = "Menu";
            exitLabel = "Quitter";
            helpLabel = "Aide";
            settingsLabel = "Paramètres";
            aboutLabel = "À propos";
            cancelLabel = "Annuler";
            errorLabel = "Erreur";
            plotLabel = "Tracer Graphe";
            rootsLabel = "Intersections en X";
            maximaLabel = "Maxima/Minima";
            inflectionLabel = "Points d'inflexion";
            derivativesLabel = "Dérivées";
            getValueLabel = "Valeur de Y";
            valueTableLabel = "Table des Valeurs";
            calculatingLabel = "Calcul en cours..";
            addFunctionLabel = "Nouvelle fonction";
            functionListLabel = "Toutes les fonctions";
            intersectionsLabel = "Intersections";
            editLabel = "Éditer";
            deleteLabel = "Effacer";
            notFoundLabel = "Introuvable";
            foundLabel = "Trouvé";
            parenthesesErrorLabel = "Erreur de Parenthèses";
            parseErrorLabel = "Entrée impossible";
            accuracyLabel = "Precision";
            stepWidthLabel = "Écart";
            fromLabel = "De";
            toLabel = "À";
            intervalLabel = "Interval";
            noIntersectionsLabel = "Intersections introuvables";
            integralLabel = "Intégrale définie";
            backLabel = "Dos";
            calculateLabel = "Calculez";
            setIntervalLabel = "Série "+intervalLabel;
            highLabel = "Haut";
            normalLabel = "Normal";
            veryHighLabel = "Très haut";
            fastLabel = "rapide";
            slowLabel = "lent";
            putInCalculatorLabel = "Dans la calculatrice";
            resultLabel = "Résultat";
            okLabel = "Ok";
            noRootsLabel = "Intersections en X introuvables en interval";
            localMaximumLabel = "Local Maximum en Interval";
            minimaLabel = "Minimum";
            localMinimumLabel = "Local Minimum en Interval";
            maximaWordLabel = "Maxima";
            inIntervalLabel = "En interval";
            setXLabel = "Série X";
            helpXAxisLabel = "Afficher l'axe x d'orientation";
            helpYAxisLabel = "Afficher l'axe y d'orientation";
            drawLinesLabel = "Afficher quadrillage";
            circleRootsLabel = "Marquer "+rootsLabel;
            lineMaximaLabel = "Marquer "+maximaLabel;
            circleInflectionLabel = "Marquer "+inflectionLabel;
            roundDecimalsLabel = "Arrondir décimaux";
            saveLabel = "Sauvegarder";
            languageLabel = "Langue";
            functionsLabel = "Fonctions";
            backgroundLabel = "Fond";
            whiteLabel = "Blanc";
            blackLabel = "Noir";
            discontinuousText = "La fonction n'est pas continue sur l'intervalle spécifié, le résultat peut être erroné / n'a pas été trouvé";
            helpText = "• 2xsin(5/x est interprété comme suit: 2*x*sin(5/x).\n\n" +
                    "• 2/5x est interprété comme (2/5)*x.\n\n" +
                    "• '2nd' renvoie aux touches des fonctions trigonométriques.\n\n" +
                    "• '=' calcule le résultat ou simplifie la fonction donnée.\n\n" +
                    "• Il est possible d'insérer plusieurs fonctions et de les dessiner" +
                    " ou de calculer leurs intersections via la liste des fonctions.\n\n" +
                    "• ln est le logarithme naturel (avec la base e).\n\n" +
                    "• '°' transforme les degrés classiques en radian. Par exemple: -90° = -1.571 radian.\n\n" +
                    "• 'r' transforme les radian en degrés classiques. Par exemple -Pi/2 = -90°.\n\n" +
                    "• c*Function utilise les unités radian par défaut.\n\n" +
                    "• Le résultat NaN signifie qu'il n'y a pas de résultats réels\n\n" +
                    "• Dans certains cas, il est possible que c*Function ne trouve pas un résultat qui pourtant existe, ceci est lié aux processus numériques utilisés\n\n" +
                    "• Si vous rencontrez une erreur dans le programme, merci de nous en informer à l'adresse support@examplesoft.example\n\n";
            checkboxHelpText = "Pour dessiner/calculer les intersections d'une ou de plusieurs fonctions, cocher les cases adjacentes.\n\n";
            zoomHelpText = "• '*' = zoom in \n\n" +
                    "• '#' = zoom out\n\n" +
                    "• Utiliser 2,4,6,8 pour parcourir le système de coordonnées\n\n";
            settingsHelpText = "• Options pour l'apparence du système de coordonnées et de la langue du programme.\n\n"+
                    "• Afficher les axes auxiliaires: une fois l'option activée, " +
                    " des axes d'aide sont affichées une fois que l'on sort de la zone où les axes d'origine apparaissent pour une meilleure orientation.\n\n"+
                    "• Afficher quadrillage: une fois l'option activée, un quadrillage gris est affiché pour une meilleure orientation dans le système\n\n" +
                    "• Marquer...: une fois l'option activée un cercle/une ligue marque "+rootsLabel+", "+maximaLabel+" et "+inflectionLabel ;
            hapticFeedbackLabel = "Haptic Feedback";
            changeIntervalLabel = "Autre intervalle";
        }else if(language.startsWith("es")){
            // Spanish
            menuLabel = "Menú";
            exitLabel = "Salir";
            helpLabel = "Ayuda";
            settingsLabel = "Propiedades";
            aboutLabel = "Créditos";
            cancelLabel = "Cancelar";
            errorLabel = "Error";
            plotLabel = "Plot";
            rootsLabel = "Raíces";
            maximaLabel = "Máximos/Mínimos";
            inflectionLabel = "Puntos de Inflexion";
            derivativesLabel = "Derivadas";
            getValueLabel = "Obtener Valor";
            valueTableLabel = "Tabla de Valores";
            calculatingLabel = "Calculando";
            addFunctionLabel = "Nueva función";
            functionListLabel = "Funciones";
            intersectionsLabel = "Interseciones";
            editLabel = "Editar función";
            deleteLabel = "Borar función";
            notFoundLabel = "No encontrado";
            foundLabel = "Encontrado";
            parenthesesErrorLabel = "Error de paréntesis";
            parseErrorLabel = "La función no pudo ser leida";
            accuracyLabel = "Precision";
            stepWidthLabel = "Paso";
            fromLabel = "De";
            toLabel = "A";
            intervalLabel = "Intervalo";
            noIntersectionsLabel = "No pudo encontrar intersecciones con el eje X";
            integralLabel = "Integral";
            backLabel = "Posterior";
            calculateLabel = "Calcular";
            setIntervalLabel = "Fijar intervalo";
            highLabel = "Alta";
            normalLabel = "Normal";
            veryHighLabel = "Altisima";
            fastLabel = "rápido";
            slowLabel = "lento";
            putInCalculatorLabel = "Copiar a la calculadora";
            resultLabel = "Resultado";
            okLabel = "Ok";
            noRootsLabel = "No pudo encontrar intersecciones con el eje X en interval";
            localMaximumLabel = "Máximo local en interval";
            minimaLabel = "Mínimos";
            localMinimumLabel = "Mínimo local en interval";
            maximaWordLabel = "Máximo";
            inIntervalLabel = "En Interval";
            setXLabel = "Fijar X";
            helpXAxisLabel = "Imprimir eje X de orientación";
            helpYAxisLabel = "Imprimir eje Y de orientación";
            drawLinesLabel = "Dibujar líneas en el Gráfico";
            circleRootsLabel = "Marca "+rootsLabel;
            lineMaximaLabel = "Marca "+maximaLabel;
            circleInflectionLabel = "Marca "+inflectionLabel;
            roundDecimalsLabel = "Ronda decimales";
            saveLabel = "Guardar";
            languageLabel = "Idioma";
            functionsLabel = "Functiones";
            backgroundLabel = "Fond";
            whiteLabel = "Blanc";
            blackLabel = "Noir";
            discontinuousText = "La función parece ser discontinua en el intervalo, es por eso que el resultado es, posiblemente falso o no es posible determinarlo!";
            helpText = "• Tu puedes ingresar funciones como 2xsin(5/x, estas se entenderán como 2*x*sin(5/x).\n\n"+
                    "• Si escribes 2/5x se entenderá como (2/5)*x\n\n"+
                    "• Pulsa '2nd' para ir a la interfaz de funciónes trigonométricas\n\n"+
                    "• '=' calculará el resultado, o al menos intentará simplificar la función\n\n"+
                    "• Tu puedes ingresar múltiples funciones y calcular sus "+intersectionsLabel+" en la lista de funciones o dibujarlas sobre un sistema de coordenadas\n\n"+
                    "• 'ln' significa logaritmo con base e (logaritmo natural)\n\n"+
                    "• '°' calculará de grados a radianes, por ejemplo -90° ≈ -1.571 radianes\n\n"+
                    "• 'r' calculará de radianes a grados, por ejemplo para convertir -π/2 " +
                    "en grados tiene que introducir -π/2, luego pulsar '=', 'r' y nuevamente '=' (=-90°)\n\n"+
                    "• Si no introduces °, c*Función calculará en radianes (esta es la opción por defecto)\n\n"+
                    "• Si obtienes un resultado 'NaN' significa que el resultado no es un número real (\"Not a Number\")\n\n"+
                    "• Es posible que c*Función no encuentre un resultado (válido) debido a los métodos numéricos utilizados en este programa!\n\n"+
                    "• Si encuentras un error, por favor describenos el problema y envianos un correo electrónico a support@examplesoft.example\n\n";
            checkboxHelpText = "Antes de calcular "+intersectionsLabel+"/dibujar/borrar tienes que selecionar la casilla que se encuentra delante de las funciones\n\n";
            zoomHelpText = "• Puedes hacer zoom in/out pulsando */#\n\n"+
                    "• Pulsa 2,4,6,8 para moverte en el sistema de coordenadas\n\n";
            settingsHelpText = "• Estos ajustes influirán en el aspecto del sistema de coordenadas y el lenguaje\n\n"+
                    "• Eje X/Y de orientación: si está habilitado, c*Función mostrará un eje X/Y de orientación para cuando te encuentres fuera del intervalo por defecto\n\n"+
                    "• "+drawLinesLabel+": si está habilitado la malla será visible (sobre cada valor entero)\n\n"+
                    "• Marca ..: si está habilitado, c*Funciones tratará de calcular " +
                    rootsLabel+", "+maximaLabel+" y "+inflectionLabel+" y de dibujar un círculo/línea sobre ellos\n\n" ;
            hapticFeedbackLabel = "Haptic Feedback";
            changeIntervalLabel = "Otro intervalo";
        }else{
            // English
            if(language.startsWith("pt")){/* Portuguese */
                changeIntervalLabel = "Outro intervalo";
            }
            /* Language Strings (English) */
            menuLabel = "Menu";
            exitLabel = "Exit";
            helpLabel = "Help";
            settingsLabel = "Settings";
            aboutLabel = "About";
            cancelLabel = "Cancel";
            errorLabel = "Fehler";
            plotLabel = "Plot";
            rootsLabel = "Roots";
            maximaLabel = "Maxima/Minima";
            inflectionLabel = "Inflection Points";
            derivativesLabel = "Derivatives";
            getValueLabel = "Get value";
            valueTableLabel = "Value Table";
            calculatingLabel = "Calculating..";
            addFunctionLabel = "Add new Function";
            functionListLabel = "Functionslist";
            intersectionsLabel = "Intersections";
            editLabel = "Edit";
            deleteLabel = "Delete";
            notFoundLabel = "Couldn't find ";
            foundLabel = "Found ";
            parenthesesErrorLabel = "Error with Parantheses";
            parseErrorLabel = "Couldn't parse function";
            accuracyLabel = "Accuracy";
            stepWidthLabel = "Step Width";
            fromLabel = "From";
            toLabel = "To";
            intervalLabel = "Interval";
            noIntersectionsLabel = "Couldn't find intersections within the Interval ";
            integralLabel = "Definite Integral";
            backLabel = "Back";
            calculateLabel = "Calculate";
            setIntervalLabel = "Set "+intervalLabel;
            highLabel = "High";
            normalLabel = "Normal";
            veryHighLabel = "Very High";
            fastLabel = "fast";
            slowLabel = "slow";
            putInCalculatorLabel = "Put in calculator";
            resultLabel = "Result";
            okLabel = "Ok";
            noRootsLabel = "Couldn't find roots in this interval";
            localMaximumLabel = "Local maximum in interval";
            minimaLabel = "Minima";
            localMinimumLabel = "Local minimum in interval";
            maximaWordLabel = "Maxima";
            inIntervalLabel = "In Interval";
            setXLabel = "Set X";
            helpXAxisLabel = "Print help X-Axis";
            helpYAxisLabel = "Print help Y-Axis";
            drawLinesLabel = "Draw lines in Graph";
            circleRootsLabel = "Draw circle around "+rootsLabel;
            lineMaximaLabel = "Draw line on "+maximaLabel;
            circleInflectionLabel = "Draw circles around "+inflectionLabel;
            roundDecimalsLabel = "Round decimals";
            saveLabel = "Save";
            languageLabel = "Language";
            functionsLabel = "Functions";
            backgroundLabel = "Background";
            whiteLabel = "White";
            blackLabel = "Black";
            discontinuousText = "The function seems to be discontinuous on the interval, this is why a result is possibly wrong or not found!";
            helpText = "• You can enter functions like 2xsin(5/x which will be read as 2*x*sin(5/x).\n\n" +
                    "• If you enter something like 2/5x it will be read as (2/5)*x\n\n" +
                    "• Press 2nd to go to trigonometric function interface\n\n" +
                    "• '=' will calculate the result, or at least try to simplify the function\n\n" +
                    "• You can enter multible functions and calculate "+intersectionsLabel+" between them in the functionlist or plot them in one coordinate system\n\n" +
                    "• ln means logarithm to the base e (natural logarithm)\n\n" +
                    "• ° will calculate degrees to radians, e.g. -90° ≈ -1.571 radians\n\n" +
                    "• r will calculate radians to degrees, " +
                    "e.g. to convert -π/2 in degress you have to enter -π/2, press '=', press 'r', press '=' (= -90°)\n\n" +
                    "• If you do not enter °, c*Function will calculate in radians (this is default)\n\n"+
                    "• If you get a result like NaN it means that there was no real number result (Not a Number)\n\n" +
                    "• It is possible that c*Function won't find a (valid) result due to the numerical " +
                    "methods used in this programm!\n\n" +
                    "• If you found a bug please describe the problem in an email to support@examplesoft.example\n\n";
            checkboxHelpText = "You have to check the checkbox infront of the functions before calculating "+intersectionsLabel+"/plotting/deleting them\n\n";
            zoomHelpText = "• You can zoom in/out by pressing */#\n\n" +
                    "• Press 2,4,6,8 to move around in the coordinate system\n\n";
            settingsHelpText = "• These settings will influence the look of the coordinate system and the language\n\n"+
                    "• Help X/Y-Axis: if enabled, c*Function will print a 'help' X/Y-Axis when you're out of their normal interval\n\n"+
                    "• "+ drawLinesLabel+": if enabled there will be grey lines in the coordinate system on every integer value\n\n" +
                    "• Draw circles/line around..: if enabled, c*Functions tries to calculate " +
                    inflectionLabel+", "+rootsLabel+" and "+maximaLabel+" and draws a circle/line around/on them\n\n" ;
            hapticFeedbackLabel = "Haptic Feedback";
            changeIntervalLabel = "Change interval";
        }
    }

    /**
     * Fired upon selection of radio-button for inflection points
     *
     * @return
     */
    @Override
    protected boolean isCommand6Handled() {
        // The base result is taken first, then mode "inflection" makes showIntervalDialog use
        // inflectionLabel as the title.
        boolean returnValue = super.isCommand6Handled();
        mode = "inflection";
        showIntervalDialog();
        return returnValue;
    }

    /**
     * Showing an error
     *
     * @param kind the kind of error
     */
    private void showError(int kind) {
        // Kind 0 means a parse failure and 1 a derivative failure, any other value an unknown
        // error; the messages are fixed English text, with only derivativesLabel in kind 1 taken
        // from the language strings.
        k errorDialog = (k) a(b(),"ErrorDialog");
        s error = getErrorTypeLabel(errorDialog);

        switch (kind) {
            case 0: // Parsing the function
                error.b("Could not parse function.");
                break;
            case 1: // Calculation of derivatives
                error.b("Could not calculate " + derivativesLabel);
                break;
            default:
                // No customized error...
                error.b("Unknown exception occured");
                break;
        }
        errorDialog.bF();
    }
    /**
     * Attempt to parse the already entered expression while the spinner is shown.
     *
     * @return true if the expression was parsed
     */
    private boolean prepareEvaluation() {
        // loadingSpinner.d() needs the spinner created in onMainLeaving, so this must not run
        // before the main form has been left once.
        loadingSpinner.d();

        // Check if spinner is initialized and attach to form-container if not included yet.
        if(!getInfiniteProgressContainer(mainForm).q(loadingSpinner)){
            getInfiniteProgressContainer(mainForm).n(loadingSpinner);
        }
        getFunctiontextContainer(mainForm).D();

        // Exceptions thrown while parsing are swallowed; the outcome is read afterwards from
        // currentFunction.
        l.c().d(new Runnable() {
            @Override
            public void run() {
                try {
                    parseFunction(display.s());
                } catch (Exception e) {
                    // Error parsing this function.
                }
            }
        });
        // Detach spinner from container.
		getInfiniteProgressContainer(mainForm).o(loadingSpinner);
        // Read after the parse call returns, so an exception inside parseFunction still yields
        // false through the currentFunction set to null at its start.
        return (currentFunction != null) && currentFunction.isReady();
    }

    /**
     * Fired upon selection of radio-button for derivatives
     *
     * @return
     */
    @Override
    protected boolean isCommand8Handled() {
        boolean returnValue = super.isCommand8Handled();
        // Parses the display and fills the dialog with the expression and its three derivatives,
        // each passed through formatExponents; an exception in any of these steps gives error 1
        // instead, and a failed parse gives error 0.
        if (prepareEvaluation()) {   // Parse the String from the textfield into a new Function object
           // Evaluation succeeded: Get derivatives
            try {
            	derivativesDialog = (k) a(b(), "DerivativesDialog");
                derivativesDialog.b(derivativesLabel);
                getFxTextArea(derivativesDialog).b(currentFunction.getExpression());
                getDxTextArea(derivativesDialog).b(formatExponents(currentFunction.derivative.toString()));
                getDdxTextArea(derivativesDialog).b(formatExponents(currentFunction.secondDerivative.toString()));
                getDddxTextArea(derivativesDialog).b(formatExponents(currentFunction.thirdDerivative.toString()));
                if (ads != null && ads.b()) {
                    ads.setScreen("Derivative");
                    ads.setAlpha(1f);
                }
                derivativesDialog.b(Math.max(0, Math.min(dialogPadding * 2, 40)),
                        10, 10, 10);
            } catch (Exception e) { // Error calculating derivatives of given function
                if (ads != null && ads.b()) {
                    ads.setScreen("DerivativeERROR");
                }
                showError(1);
            }
        } else {
            showError(0);
        }
        return returnValue;
    }

    @Override
    protected void onDerivativesDialogOkButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        derivativesDialog.bH();
    }


    /**
     * Fired upon selection of radio-button for value table
     *
     * @return
     */
    @Override
    protected boolean isCommand9Handled() {
        boolean returnValue = super.isCommand9Handled();
        // The interval dialog opens only for a parsable expression; its spinner stays hidden until
        // calculate is pressed.
        if (prepareEvaluation()) {
            // Evaluation succeeded: Show ValueTableIntervalDialog
            valueTableIntervalDialog = (k) a(b(),
                    "ValueTableIntervalDialog");
            valueTableIntervalDialog.b(valueTableLabel);
            getInfiniteProgress(valueTableIntervalDialog)
                    .c_(false);
            getFromLabel(valueTableIntervalDialog).b(fromLabel);
            getToLabel(valueTableIntervalDialog).b(toLabel);
            getSetIntervalLabel(valueTableIntervalDialog)
                    .b(setIntervalLabel);
            getStepwidthLabel(valueTableIntervalDialog)
                    .b(stepWidthLabel);
            getInfiniteProgress(valueTableIntervalDialog).a(loadingSpinner.b_());
            getCalculateButton(valueTableIntervalDialog)
                    .b(calculateLabel);
            getCancelButton(valueTableIntervalDialog)
                    .b(cancelLabel);
            valueTableIntervalDialog.b(Math.max(0, Math.min(
                            dialogPadding * 2, 40)), 10, 10,
                    10);
        } else {
            showError(0);
        }
        return returnValue;
    }

    @Override
    protected void onValueTableIntervalDialogCancelButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        valueTableIntervalDialog.bH();
    }

    @Override
    protected void onValueTableIntervalDialogCalculateButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        getInfiniteProgress(valueTableIntervalDialog).aE().h(0);
        getInfiniteProgress(valueTableIntervalDialog).c_(true);

        l.c().d(new Runnable() {
            @Override
            public void run() {
                try {
                    setSucceeded(false);
                    // The result dialog is built inside the runnable, so a failure before the loop
                    // leaves an unused dialog and succeeded false.
                    valueTableDialog = (k) a(b(),"ValueTableDialog");
                    valueTableDialog.b(valueTableLabel + " " + resultLabel);
                    double leftInt, rightInt, stepWidth;
                    leftInt = evaluateNumber(getFromTextField(valueTableIntervalDialog).s());
                    rightInt = evaluateNumber(getToTextField(valueTableIntervalDialog).s());
                    stepWidth = evaluateNumber(getStepwidthTextField(valueTableIntervalDialog).s());
                    // The step must be positive or the loop below could not advance; zero, a
                    // negative or a NaN step keeps succeeded false and leads to error 0.
                    if (!Double.isNaN(leftInt) && !Double.isNaN(rightInt) && !Double.isNaN(stepWidth)
                            && stepWidth > 0) {
                        // Reversed bounds are swapped, so From 5 To 1 lists x from 1 up to 5.
                        if (rightInt < leftInt) {// Swapping intervals
                            double temp = leftInt;
                            leftInt = rightInt;
                            rightInt = temp;
                        }
                        i resultContainer = getResultContainer(valueTableDialog);
                        // x advances by repeated addition, e.g. 0 to 1 in steps of 0.5 gives three
                        // rows at 0, 0.5 and 1.0.
                        for (double x = leftInt; x <= rightInt; x += stepWidth) {
                            // Each row is a fresh TableContainer with x and f(x) both formatted by
                            // formatPi.
                            i content = a(b() ,"TableContainer");
                            getXLabel(content).b(String.valueOf(currentFunction.formatPi(x)));
                            getYLabel(content).b(String.valueOf(currentFunction.formatPi(currentFunction.evaluate(x))));
                            resultContainer.n(content);
                        }
                        setSucceeded(true);
                    }
                } catch (Exception e) {
                    // Any exception leaves succeeded false, so the error dialog appears instead
                    // of the table.
                    setSucceeded(false);
                }
            }
        });
        getInfiniteProgress(valueTableIntervalDialog)
                .c_(false);
        // succeeded decides between error 0 and the filled table dialog; the spinner is hidden in
        // both cases.
        if (!succeeded) {
            showError(0);
        } else {
        	valueTableDialog.b(Math.max(0, Math.min(dialogPadding * 2, 40)),
                    10, 10, 10);
        }
    }

    @Override
    protected void onValueTableDialogChangeIntervalButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        valueTableDialog.bH();
    }

    @Override
    protected void onValueTableDialogBackToCalculatorButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        valueTableDialog.bH();
        valueTableIntervalDialog.bH();
    }

    /**
     * Fired upon selection of radio-button for certain value
     *
     * @return
     */
    @Override
    protected boolean isCommand10Handled() {
        boolean returnValue = super.isCommand10Handled();
        // The point-value dialog opens only for a parsable expression, otherwise error 0 appears.
        if (prepareEvaluation()) {
            certainValueDialog = (k) a(b(),"CertainValueDialog");
            certainValueDialog.b(getValueLabel);
            getInfiniteProgress(certainValueDialog).a(loadingSpinner.b_());
            getInfiniteProgress(certainValueDialog).c_(false);
            getCalculateButton(certainValueDialog)
                    .b(calculateLabel);
            getCancelButton(certainValueDialog).b(cancelLabel);
            // done limits the clearing of the result container to the first a callback, so results
            // added later survive further callbacks.
            certainValueDialog.a(new com.codename1.e.b.d() {// Clear the result container on the first focus only
                        boolean done = false;

                        @Override
                        public void a(g_2 cmp) {
                            if (!done) {
                                getResultContainer(certainValueDialog)
                                        .C();
                                done = true;
                            }
                        }

                        @Override
                        public void b(g_2 cmp) {
                        }
                    }
            );
            // The input field uses "?" as a placeholder: a replaces an exact "?" with "", and b
            // puts "?" back when the field is left empty.
            getUserInputTextField(certainValueDialog)
                    .a(new com.codename1.e.b.d() {
                        @Override
                        public void a(g_2 cntnr) {
                            ae tempField = (ae) cntnr;
                            if (tempField.s().equals("?")) {
                                tempField.b("");
                            }
                        }

                        @Override
                        public void b(g_2 cntnr) {
                            ae tempField = (ae) cntnr;
                            if (tempField.s().equals("")) {
                                tempField.b("?");
                            }
                        }
                    });
            certainValueDialog.b(Math.max(0, Math.min(dialogPadding * 2, 40)),
                    10, 10, 10);
        } else {
            showError(0);
        }
        return returnValue;
    }

    @Override
    protected void onCertainValueDialogCancelButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        certainValueDialog.bH();
    }

    @Override
    protected void onCertainValueDialogCalculateButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        // The result label is hidden and the spinner shown while the value is computed, and the
        // two are swapped back after the call returns.
        getResultLabel(certainValueDialog).c_(false);
        getInfiniteProgress(certainValueDialog).c_(true);
        certainValueDialog.D();

        l.c().d(new Runnable() {
            @Override
            public void run() {
                try {
                    setSucceeded(false);
                    String in = getUserInputTextField(certainValueDialog).s();
                    // The input is evaluated as an expression, so entries such as π/2 are
                    // accepted. NaN keeps succeeded false and ends in the error dialog.
                    double result = evaluateNumber(in);
                    if (!Double.isNaN(result)) {
                        String valueText = String.valueOf(currentFunction.formatPi(currentFunction.evaluate(result)));
                        // Display result as output
                        getResultLabel(certainValueDialog).b(valueText);
                        // Each result line is inserted at index 0, so after evaluating at 1 and
                        // then at 2 the f(2) line comes before the f(1) line.
                        getResultContainer(certainValueDialog).b(0, new s("f(" + result + ")=" + valueText));
                        setSucceeded(true);
                    }
                } catch (Exception e) {
                    setSucceeded(false);
                }
            }
        });
        getInfiniteProgress(certainValueDialog).c_(false);
        getResultLabel(certainValueDialog).c_(true);

        if (!succeeded) {
            showError(0);
        }
    }

    /**
     * Receives a parameter in String-format and evaluates it if possible.
     *
     * @param textFieldText String-input for evaluation
     * @return Double.NaN if anything fails or the number result.
     */
    double evaluateNumber(String textFieldText) {
        // Starts at NaN so any failure path, including a not-ready parse, reports NaN to the
        // caller.
        double evaluation = Double.NaN;
        try {
            Function inputNumber = new Function(textFieldText);
            if(inputNumber.isReady()){ // Perform evaluation
                // The parsed expression is evaluated with Double.NaN as its argument, so callers
                // pass constant expressions such as "2*3" for bounds and points.
                evaluation = inputNumber.function.evaluate(Double.NaN);
            }
        } catch (Exception e) {
            return Double.NaN;
        }
        return evaluation;
    }

    /**
     * Fired upon selection of radio-button for integral
     *
     * @return
     */
    @Override
    protected boolean isCommand11Handled() {
        boolean returnValue = super.isCommand11Handled();
        // The integral dialog opens only for a parsable expression; its spinner is hidden until
        // calculate.
        if (prepareEvaluation()) {
            integralDialog = (k) a(b(),"IntegralDialog");
            integralDialog.b(integralLabel);
            getCalculateButton(integralDialog).b(calculateLabel);
            getCancelButton(integralDialog).b(cancelLabel);
            getFromLabel(integralDialog).b(fromLabel);
            getToLabel(integralDialog).b(toLabel);
            getInfiniteProgress(integralDialog).a(loadingSpinner.b_());
            getInfiniteProgress(integralDialog).aE().h(0);
            getInfiniteProgress(integralDialog).c_(false);
            integralDialog.b(Math.max(0, Math.min(dialogPadding * 2, 40)),10, 10, 10); // Set Padding and show dialog
        } else {
            showError(0);
        }
        return returnValue;
    }

    @Override
    protected void onIntegralDialogCancelButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        integralDialog.bH();
    }

    @Override
    protected void onIntegralDialogCalculateButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        getResultLabel(integralDialog).c_(false);
        getInfiniteProgress(integralDialog).c_(true);
        integralDialog.D();

        l.c().d(new Runnable() {
            @Override
            public void run() {
                try {
                    setSucceeded(false);
                    double leftInt = evaluateNumber(getFromTextField(integralDialog).s());
                    double rightInt = evaluateNumber(getToTextField(integralDialog).s());
                    // Bounds are used in the order given; unlike the value table no swap is done.
                    if (!Double.isNaN(leftInt) && !Double.isNaN(rightInt)) {
                        // Do real calculation
                        double result = currentFunction.integrate(leftInt, rightInt);
                        // Get string form of result
                        String numberString = ""+result; // Convert to String
                        // Four or more decimals get "≈", fewer get "=", e.g. "0.3333333333333333"
                        // gets "≈" and "2.5" gets "="; the same raw value is printed in both
                        // cases.
                        if(numberString.length() - numberString.indexOf(".") > 4) { // many decimals: approximate
                            getEqualLabel(integralDialog).b("≈");
                            getResultLabel(integralDialog).b(""+ result);
                        } else { // few decimals: exact
                            getEqualLabel(integralDialog).b("=");
                            getResultLabel(integralDialog).b(""+ result);
                        }
                        setSucceeded(true);
                    }
                } catch (Exception e) {
                    setSucceeded(false);
                }
            }
        });
        getInfiniteProgress(integralDialog).c_(false);
        getResultLabel(integralDialog).c_(true);
        if (!succeeded) {
            showError(0);
        }
    }

    /**
     * Fired upon selection of radio-button for addFunction
     *
     * @return
     */
    @Override
    protected boolean isCommand22Handled() {

        boolean returnValue = super.isCommand22Handled();
        // On success the display goes back to "0" and the parsed function is appended to
        // functionList; the same expression can be added more than once.
        if (prepareEvaluation()) // Parse the String from the
        // textfield into a new Function object
        {
            getFunctionTextArea(mainForm).b("0");
            if (functionList == null) {
                functionList = new ArrayList<Function>();
            }
            functionList.add(currentFunction);

        } else {
            showError(0);
        }
        return returnValue;
    }

    /**
     * Fired upon selection of radio-button for function list
     *
     * @return
     */
    @Override
    protected boolean isCommand23Handled() {
        boolean returnValue = super.isCommand23Handled();
        // The expression on the display is parsed and appended before the list opens, so opening
        // the list twice with the same expression lists it twice.
        if (prepareEvaluation()) {
            if (functionList == null) {
                functionList = new ArrayList<Function>();
            }
            functionList.add(currentFunction);
            functionsForm = (o) a(b(),"FunctionsForm");
            functionsForm.b(functionsLabel);
            getInfiniteProgress(functionsForm).a(loadingSpinner.b_());
            getInfiniteProgress(functionsForm).c_(false);
            functionsForm.D();
            getFunctionsPlotButton(functionsForm).b(plotLabel);
            getBackButton(functionsForm).b(backLabel);
            getDeleteButton(functionsForm).b(deleteLabel);
            getIntersectionsButton(functionsForm).b(intersectionsLabel);

            refreshFunctionList();
            functionsForm.bF();
        } else {
            showError(0);
        }
        return returnValue;
    }

    /**
     * Fills the function list with all created function objects
     */
    private void refreshFunctionList() {

        // First: Empty the list
        getFunctionsContainerList(functionsForm).C();

        // Then: Attach all functions to the list
        for (int i = 0; i < functionList.size(); i++) {

            // Each row's label is "f(x)=" plus the expression; collectSelectedFunctions strips
            // those five characters to find the matching function again.
            i content = a(b(), "FunctionContainer");
            getFunctionLabel(content).b("f(x)=" + functionList.get(i).getExpression());
            getFunctionsContainerList(functionsForm).n(content);
        }
        getFunctionsContainerList(functionsForm).D();
    }

    /**
     * Rebuilds selectedFunctions from the checked rows, mapping each row back to a functionList
     * entry through its label text; a null or empty functionList gives an empty selection.
     */
    private void collectSelectedFunctions() {
        selectedFunctions = new ArrayList<Function>();
        if(functionList == null || functionList.size() <= 0){
            return;
        }
        com.codename1.e.e.b_2 container = getFunctionsContainerList(functionsForm);
        i row = null;
        // Walks rows in display order, so selectedFunctions follows the list order, which fixes
        // the order of terms in the intersections expression.
        for (int i = 0; i < container.bs(); i++) {
            // Get the next component in the container
            row = (i) container.e(i);
            // If it is selected..
            if (getCheckBox(row).B()) {
                // Get the corresponding function object
                for (int j = 0; j < functionList.size(); j++) {
                    // Matching is by expression text, not by row: if two listed functions share an
                    // expression, a checked row adds the first of them.
                    if (functionList.get(j).getExpression().equals(
                            getFunctionLabel(row).br().substring(
                                    5))) {
                        selectedFunctions.add(functionList.get(j));
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onFunctionsFormFunctionsPlotButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        // The selection is read before the canvas is built so a freshly created canvas receives
        // the checked curves.
        collectSelectedFunctions();
        if(graphCanvas == null){
            initGraphHandlers();
        }
        // With nothing checked the canvas keeps whatever curves it held before.
        if(selectedFunctions != null && selectedFunctions.size() > 0){
            graphCanvas.setCurves(selectedFunctions);
        }
        // canvasMode false makes the canvas back command return to functionsForm.
        canvasMode = false;
        if (ads != null && ads.b()) {
            ads.setScreen("Canvas");
            ads.setAlpha(1f);
        }
        graphCanvas.bF();
    }

    @Override
    protected void onFunctionsFormBackButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        mainForm.bF();
    }

    @Override
    protected void onFunctionsFormDeleteButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        collectSelectedFunctions();
        // Remove all functions which are checked on the list
        if (selectedFunctions != null && selectedFunctions.size() > 0) {
            // For each selected function the first list entry with the same expression text is
            // removed, since selection itself matched functions by that text.
            for (int i = 0; i < selectedFunctions.size(); i++) {
                int j = 0;
                while (true) {
                    if (functionList.get(j).getExpression().equals(
                            selectedFunctions.get(i).getExpression())) {
                        functionList.remove(j);
                        break;
                    }
                    j++;
                }
            }
        }
        // The list view is rebuilt after deletion, which also clears every checkbox.
        refreshFunctionList();
    }

    @Override
    protected boolean isCommand24Handled() {
        // Returns to the main form after the base handling.
        boolean returnValue = super.isCommand24Handled();
        mainForm.bF();
        return returnValue;
    }

    /**
     * Fired by clicking on the "Intersections"-button on the functions-form.
     *
     * @param source
     * @param ev
     */
    @Override
    protected void onFunctionsFormIntersectionsButtonAction(
            g_2 source, com.codename1.e.b.a_2 ev) {
        // The spinner stays visible while the selection is read and the combined expression is
        // parsed.
        getInfiniteProgress(functionsForm).c_(true);
        collectSelectedFunctions();
        /** Build the expression from the selected functions */
        if (selectedFunctions != null && selectedFunctions.size() > 1) {
        	// Builds "(f1)-(f2)-..." from the checked functions, e.g. x^2 and 2x give
        	// "(x^2)-(2x)", whose roots are where the two curves meet; fewer than two checked
        	// functions only hides the spinner.
        	String expr = "(" + selectedFunctions.get(0).getExpression() + ")";
            for (int i = 1; i < selectedFunctions.size(); i++) {
                expr += "-(" + selectedFunctions.get(i).getExpression() + ")";
            } // end of expression building.
			final String combined = expr;
			
			l.c().d(new Runnable() {
				@Override
				public void run() {
							try {
								// parseFunction replaces currentFunction with the combined
								// difference, so the interval dialog searches that function rather
								// than the one on the main display.
								parseFunction(combined);
							} catch (Exception e) {
								// Error parsing / calculating this function.
							}
					}
			});
			if (currentFunction != null && currentFunction.isReady()) {
				// Labels the interval dialog the same way showIntervalDialog does, but without
				// calling prepareEvaluation, because the combined expression has already been
				// parsed.
				intervalResultDialog = (k) a(b(),"IntervalResultDialog");
				getSetIntervalLabel(intervalResultDialog).b(inIntervalLabel);
				getFromLabel(intervalResultDialog).b(fromLabel);
				getToLabel(intervalResultDialog).b(toLabel);
				getSetAccuracyLabel(intervalResultDialog).b(accuracyLabel);
				getFastLabel(intervalResultDialog).b(fastLabel);
				getSlowLabel(intervalResultDialog).b(slowLabel);
				getCalculateButton(intervalResultDialog).b(calculateLabel);
				getCancelButton(intervalResultDialog).b(cancelLabel);
				getInfiniteProgress(intervalResultDialog).a(loadingSpinner.b_());
				intervalResultDialog.b(intersectionsLabel);
			} else {
				showError(0);
				getInfiniteProgress(functionsForm).c_(false);
				return;
			}
			getInfiniteProgress(functionsForm).c_(false);
			getInfiniteProgress(intervalResultDialog).c_(false);
			// mode is set last, before opening, so the result dialog's back button returns to
			// functionsForm.
			mode = "intersections";
			intervalResultDialog.b(Math.max(0, Math.min(dialogPadding * 2, 40)), 10, 10, 10);
		} else {
			getInfiniteProgress(functionsForm).c_(false);
		}
	}

    /**
     * Initializing spinners.
     *
     * @param form
     */
    @Override
    protected void onMainLeaving(o form) {
        // The spinner setup runs only the first time the main form is left; spinnerReady stays
        // true afterwards.
        if (!spinnerReady) {
            getMainContainer(form).o(getSpaceLabel(form));// Remove spacelabel because of
            // spinner image
            spinnerReady = true;
            loadingSpinner = new com.codename1.a.a_2();
            loadingSpinner.aE().h(0);
            try {// Loading spinner-image and scaling it
                // The image is scaled to half of getFunctionTextArea(form).Q() in both directions;
                // a failed load is ignored and the spinner keeps no image.
                loadingSpinner.a(q
                        .a("/spinner_black_76.png")
                        .b(getFunctionTextArea(form).Q() / 2,
                                (getFunctionTextArea(form).Q() / 2)));
            } catch (Exception ex) {
            }
            // Focus on the 5-Button
            getFiveButton(form).aJ();
            form.ax();

            // Used to set dialogPadding
            dialogPadding = n.g().a();
        }
    }

    /**
     * Shows the settings form.
     *
     * @return
     */
    @Override
    protected boolean isCommand25Handled() {
        // Rebuilds the settings form on each call and sets its checkbox and radio buttons from the
        // current preferences.
        boolean returnValue = super.isCommand25Handled();
        settingsForm = (o) a(b(), "SettingsForm");
        settingsForm.b(settingsLabel);
        // Set up checkbox states
        getVibrateCheckBox(settingsForm).d(vibrateOn);
        getLanguageLabel(settingsForm).b(languageLabel);

        // Each radio button reflects the stored language prefix, with "en" as default when nothing
        // is stored, so a first start checks English.
        getRadioButtonEnglish(settingsForm).C(prefs.get("language","en").startsWith("en"));
        getRadioButtonFrench(settingsForm).C(prefs.get("language","en").startsWith("fr"));
        getRadioButtonGerman(settingsForm).C(prefs.get("language","en").startsWith("de"));
        getRadioButtonSpanish(settingsForm).C(prefs.get("language", "en").startsWith("es"));

        settingsForm.a(com.codename1.e.a.c.c());
        settingsForm.b(com.codename1.e.a.c.c());

        // Command id 26 is retitled with saveLabel; isCommand26Handled returns to the main form.
        int numCmds = settingsForm.cj();
        for(int i=0;i<numCmds;i++){
            f_2 command = settingsForm.t(i);
            if(command.a() == 26){
                command.a(saveLabel);
            }
        }

        settingsForm.D();
        settingsForm.bF();
        return returnValue;
    }

    /**
     * After a language change: reloads the strings, rebuilds the keypad and command titles, drops
     * graphCanvas so initGraphHandlers recreates it with the new labels, and retitles the settings
     * form.
     */
    private void reloadLanguage(){
        loadStrings();
        buildKeypad();
        graphCanvas = null;

        settingsForm.b(settingsLabel);
        getLanguageLabel(settingsForm).b(languageLabel);
        mainForm.aK();

        settingsForm.D();
    }

    @Override
    protected void onSettingsFormRadioButtonEnglishAction(g_2 source, com.codename1.e.b.a_2 ev) {
        // The choice is stored in prefs and applied at once; the French, German and Spanish
        // handlers repeat the same three steps with their own codes.
        prefs.set("language", "en");
        language = "en";
        reloadLanguage();
    }

    @Override
    protected void onSettingsFormRadioButtonFrenchAction(g_2 source, com.codename1.e.b.a_2 ev) {
        prefs.set("language", "fr");
        language = "fr";
        reloadLanguage();
    }

    @Override
    protected void onSettingsFormRadioButtonGermanAction(g_2 source, com.codename1.e.b.a_2 ev) {
        prefs.set("language", "de");
        language = "de";
        reloadLanguage();
    }

    @Override
    protected void onSettingsFormRadioButtonSpanishAction(g_2 source, com.codename1.e.b.a_2 ev) {
        prefs.set("language", "es");
        language = "es";
        reloadLanguage();
    }

    @Override
    protected void onSettingsFormVibrateCheckBoxAction(g_2 source, com.codename1.e.b.a_2 ev) {
        // The checkbox value is saved before vibrate runs, so switching feedback on vibrates
        // immediately and switching it off does not.
        vibrateOn =  getVibrateCheckBox(settingsForm).B();
        prefs.set("vibrateOn", vibrateOn);
        vibrate();
    }

    @Override
    protected void onMainPlotButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        // The plot and derivative buttons reuse the command handlers, so button and menu take the
        // same path.
        isCommand1Handled();
    }

    @Override
    protected void onMainDfxButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        isCommand8Handled();
    }

    @Override
    protected void onAboutDialogButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
    }

    @Override
    protected void onAboutDialogBuilding(i c) {
        getTextArea(c).b(aboutText);
    }

    @Override
    protected boolean isCommand29Handled() {
        // formState 1 sends the help form's button back to mainForm; the help text is loaded fresh
        // each time.
        formState = 1;
        helpForm = ( o)a(b(),"HelpForm");
        helpForm.a(com.codename1.e.a.c.c());
        helpForm.b(com.codename1.e.a.c.c());
        getTextArea(helpForm).b(helpText);
        helpForm.bF();
        return true;
    }

    @Override
    protected void onHelpFormButtonAction(g_2 source, com.codename1.e.b.a_2 ev) {
        // Dispatches on formState set by whichever path opened the help form; unknown values
        // return to mainForm.
        switch(formState){
            case 1:
                mainForm.bF();
                break;
            case 2:
                graphCanvas.bF();
                break;
            case 3:
                settingsForm.bF();
                break;
            default:
                mainForm.bF();
                break;
            }
    }

    @Override
    protected boolean isCommand26Handled() {
        // The save command only returns to the main form, since language and vibration changes are
        // already stored by their own handlers.
        mainForm.bF();
        return true;
    }
}
