/*
 * Connects a set of screens, identified by the string each one's aZ() returns, to empty hook
 * methods that a subclass overrides. Construction passes type-name strings and component classes
 * to the base class, loads and applies a theme, and builds the first screen named by
 * getMainFormName. Each lifecycle override compares the incoming screen's aZ() string, or a given
 * name, with the same ordered list of literals and calls the first matching hook. Commands are
 * routed by numeric id through isCommandNHandled checks, and component actions by the pair of
 * parent and component aZ() strings. The private currentComponent field is set before some hooks
 * and cleared after any matched dispatch, and typed getters pass a fixed string and root container
 * to the inherited a and cast the result.
 */
package calculator;

import com.codename1.e.ab;
import com.codename1.e.ad;
import com.codename1.e.ae;
import com.codename1.e.d_2;
import com.codename1.e.e.b_2;
import com.codename1.e.e.h;
import com.codename1.e.f_2;
import com.codename1.e.g_2;
import com.codename1.e.h.d;
import com.codename1.e.h.e;
import com.codename1.e.h_2;
import com.codename1.e.i;
import com.codename1.e.k;
import com.codename1.e.o;
import com.codename1.e.s;
import com.codename1.e.t;
import com.codename1.e.y;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Abstract, so an application subclass supplies the behaviour by overriding only the hooks it
 * needs; it extends the base class e, whose methods are overridden below to route each call to
 * those hooks. Every default hook is empty and every isCommandNHandled and isXHandled default
 * returns false. A subclass that overrides nothing therefore gets the base class behaviour for
 * lists and commands, and nothing at all for screen lifecycle calls or component actions.
 */
public abstract class CalculatorStateMachine extends e
{
    /**
     * Holds the screen or container whose Entered or Building hook is running, since only e(o) and
     * b(i) assign it before calling a hook. Every branch that matches a literal sets it back to
     * null after its hook returns. It starts as null by Java default. In e(o) and b(i) the
     * assignment comes before the matching, so an argument whose aZ() matches no literal stays
     * referenced here until a later matched dispatch clears it.
     */
    private i currentComponent;
    
    
    /**
     * First step of initializeStateMachine, before any type registration, theme loading or screen
     * building. An override runs inside the constructor, so per Java rules the subclass's own
     * field initializers and constructor body have not executed yet when it is called.
     */
    protected void beforeInit() {
        
    }
    
    /**
     * Receives the theme object once the base class has been given it. In the branch with a theme
     * object that is the theme argument itself, passed after c(resPath) and a(theme). In the
     * branch without one it is whatever b() returns after the main screen was built from resPath,
     * and it is called before that screen's Entered hook.
     */
    protected void onResourcesLoaded(d res) {
        
    }
    
     /**
      * Does all set-up by delegating to initializeStateMachine, including building the first
      * screen; the returned container is not kept anywhere by the constructor. Because hooks are
      * called from here, any subclass override runs before that subclass's field initializers, so
      * it must not depend on fields the subclass assigns in declarations or in its constructor
      * body.
      */
     public CalculatorStateMachine(d theme, String resPath, boolean applyTheme)
    {
        initializeStateMachine(theme, resPath, applyTheme);
    }
    
    
    
    
    /**
     * Initializes the state machine, applying the theme as well
    */
    public i initializeStateMachine(d theme, String resPath, boolean applyTheme) {
        // Must stay first so that the beforeInit contract, running before anything is registered
        // or loaded, holds for subclasses.
        beforeInit();
        // Each static call on the base class e passes a type-name string together with a class.
        // The classes match the return types of the getters below: the getters documented as Label
        // return s, those documented as Button return com.codename1.e.a_2. The fully qualified
        // names are needed because two different a_2 classes exist, one in com.codename1.a and one
        // in com.codename1.e. A getter that casts to a type other than the one paired with its
        // component's type string here would fail at the cast.
        e.a("InfiniteProgress", com.codename1.a.a_2.class);
        e.a("RadioButton", y.class);
        e.a("Dialog", k.class);
        e.a("TextArea", ad.class);
        e.a("Slider", ab.class);
        e.a("TextField", ae.class);
        e.a("Button", com.codename1.e.a_2.class);
        e.a("ComponentGroup", h_2.class);
        e.a("Form", o.class);
        e.a("CheckBox", d_2.class);
        e.a("MultiList", h.class);
        e.a("Label", s.class);
        e.a("List", t.class);
        e.a("ContainerList", b_2.class);
        // The class paired with "Container" is i, which is also the return type of
        // initializeStateMachine and the exact class tested with getClass in the action
        // dispatcher. Since a value of type o is returned as i further down, o is assignable to i.
        e.a("Container", i.class);
        // When applyTheme is false, neither loading nor applyTheme happens. A null theme then
        // leads straight to the second branch below, which builds the main screen directly from
        // resPath.
        if(applyTheme) {
            // A theme object passed in is used as given; only a null one makes the code load one
            // from resPath.
            if(theme == null) {
                try {
                    // The file extension picks the loader. For example, "/theme.res" goes through
                    // d.d and prints the warning, while "/theme" goes through d.c. The check is a
                    // case-sensitive endsWith, so ".RES" takes the d.c path.
                    if(resPath.endsWith(".res")) {
                        theme = d.d(resPath);
                        // Printed on every construction with such a path. It is only a console
                        // message; loading still proceeds with the result of d.d.
                        System.out.println("Warning: you should construct the state machine without the .res extension to allow theme overlays");
                    } else {
                        theme = d.c(resPath);
                    }
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
            // Called before either screen-building branch, so whatever the override does happens
            // before the first screen exists. Because it is a protected method rather than inline
            // code, a subclass can replace how the theme is applied.
            applyTheme(theme);
        }
            // Chooses between two ways of building the first screen. With a theme object, the path
            // and the theme are handed to the base class, and the screen named by getMainFormName
            // is built through a. Without one, the screen is built from the path, and the
            // lifecycle hooks are then driven explicitly in a fixed order.
            if(theme != null) {
                // The order is c with the path, then a with the theme, then the hook. This lets
                // onResourcesLoaded see the state after both base class calls, which a reordering
                // would break.
                c(resPath);
                a(theme);
                onResourcesLoaded(theme);
                // Casting null to f_2 makes Java pick the a overload whose second parameter is f_2
                // rather than another two-argument overload. Its result is returned as the
                // container of the started screen.
                return a(getMainFormName(), (f_2) null);
            } else {
                // The local variable named o shadows the type name o for the rest of this block.
                // The cast requires the object built for getMainFormName to be of type o; any
                // other type throws ClassCastException here.
                o o = (o)a(resPath, getMainFormName());
                // The theme for the hook has to come from b() here, since no theme object was
                // supplied.
                onResourcesLoaded(b());
                // e(o) and f(o) resolve to the overrides in this class, so the order is: Entered
                // hook, then bF on the screen, then Leaving hook. With the default main name, and
                // if the screen's aZ() is "Main", onMainEntered, bF and onMainLeaving run in that
                // order. Moving these calls changes what each hook can observe.
                e(o);
                o.bF();
                f(o);
                return o;
            }
    }
    
    /*
     * Name of the form shown first
     */
    protected String getMainFormName() {
        // The same literal "Main" is what every dispatcher compares against to reach the Main
        // hooks. An override returning another string changes which screen initializeStateMachine
        // builds first in both branches. That screen's hooks are then chosen by its own aZ()
        // value, not by this method.
        return "Main";
    }
    
    protected void applyTheme(d res) {
        // Only the first entry of the array from c() is used. For example, for {"A", "B"} the
        // result of res.g("A") is passed on and "B" is ignored.
        String[] themes = res.c();
        // A null array or one of length zero ends the method without further calls, so a resource
        // that yields no entries leaves nothing applied by this method.
        if(themes == null || themes.length <= 0) {
            return;
        }
        com.codename1.e.f.e.a().a(res.g(themes[0]));
    }

    /** Creates the state machine from the given resource file and applies its theme
    */
    public CalculatorStateMachine(String resFile)
    {
        // Passing null for the theme forces a load from resFile, and true makes the loaded theme
        // go through applyTheme. Whether d.d or d.c is used then depends only on whether resFile
        // ends in ".res".
        this(null, resFile, true);
    }

    /* Components Definitions */
    
    
    /**
     * @return the Label component yLabel
     */
    public s getYLabel(g_2 rootContainer) {
        // Every getter in this group passes a fixed string and the caller's root container to the
        // inherited a, then casts the result to the class paired with that component's kind at
        // initialization. A null result passes through the cast unchanged, while an object of
        // another class throws ClassCastException. The strings are case-sensitive and must equal
        // the ones the action dispatcher tests.
        return (s) a("yLabel", rootContainer);
    }
    
    /**
     * @return the Button component CalculateButton
     */
    public com.codename1.e.a_2 getCalculateButton(g_2 rootContainer) {
        // The literal "CalculateButton" is tested under four parents in the action dispatcher:
        // CertainValueDialog, IntervalResultDialog, IntegralDialog and ValueTableIntervalDialog.
        // The string is the same for all of them, so only the rootContainer argument differs when
        // a caller wants one dialog's button rather than another's.
        return (com.codename1.e.a_2) a("CalculateButton", rootContainer);
    }
    
    /**
     * @return the Label component LanguageLabel
     */
    public s getLanguageLabel(g_2 rootContainer) {
        return (s) a("LanguageLabel", rootContainer);
    }
    
    /**
     * @return the List component ResultList
     */
    public t getResultList(g_2 rootContainer) {
        // The literal "ResultList" is also the one that a(t) checks before calling
        // isResultListHandled, and the one the action dispatcher pairs with the ResultDialog
        // parent.
        return (t) a("ResultList", rootContainer);
    }
    
    /**
     * @return the Label component xLabel
     */
    public s getXLabel(g_2 rootContainer) {
        return (s) a("xLabel", rootContainer);
    }
    
    /**
     * @return the Button component IntersectionsButton
     */
    public com.codename1.e.a_2 getIntersectionsButton(g_2 rootContainer) {
        return (com.codename1.e.a_2) a("IntersectionsButton", rootContainer);
    }
    
    /**
     * @return the Container component UpperCommandContainer
     */
    public i getUpperCommandContainer(g_2 rootContainer) {
        // Returns i, the class paired with "Container" at initialization. The same applies to the
        // other container getters here, so they can be passed anywhere an i is expected.
        return (i) a("UpperCommandContainer", rootContainer);
    }
    
    /**
     * @return the Button component calcButton
     */
    public com.codename1.e.a_2 getCalcButton(g_2 rootContainer) {
        return (com.codename1.e.a_2) a("calcButton", rootContainer);
    }
    
    /**
     * @return the Container component AccuracyContainer
     */
    public i getAccuracyContainer(g_2 rootContainer) {
        return (i) a("AccuracyContainer", rootContainer);
    }
    
    /**
     * @return the Label component RootsLabel
     */
    public s getRootsLabel(g_2 rootContainer) {
        return (s) a("RootsLabel", rootContainer);
    }
    
    /**
     * @return the TextField component FromTextField
     */
    public ae getFromTextField(g_2 rootContainer) {
        return (ae) a("FromTextField", rootContainer);
    }
    
    /**
     * @return the Label component SpaceLabel
     */
    public s getSpaceLabel(g_2 rootContainer) {
        return (s) a("SpaceLabel", rootContainer);
    }
    
    /**
     * @return the Label component SetAccuracyLabel
     */
    public s getSetAccuracyLabel(g_2 rootContainer) {
        return (s) a("SetAccuracyLabel", rootContainer);
    }
    
    /**
     * @return the Label component FastLabel
     */
    public s getFastLabel(g_2 rootContainer) {
        return (s) a("FastLabel", rootContainer);
    }
    
    /**
     * @return the TextField component StepwidthhTextField
     */
    public ae getStepwidthTextField(g_2 rootContainer) {
        // The string passed is "StepwidthhTextField", with a doubled h, while the method name has
        // a single h. The action dispatcher tests the same doubled-h literal under
        // ValueTableIntervalDialog, so a change to one string must be matched in the other.
        return (ae) a("StepwidthhTextField", rootContainer);
    }
    
    /**
     * @return the TextField component ToTextField
     */
    public ae getToTextField(g_2 rootContainer) {
        return (ae) a("ToTextField", rootContainer);
    }
    
    /**
     * @return the Container component ResultContainer
     */
    public i getResultContainer(g_2 rootContainer) {
        // Like the other container getters, this returns i without a more specific cast, so
        // callers needing a subclass must cast again.
        return (i) a("ResultContainer", rootContainer);
    }
    
    /**
     * @return the TextArea component FunctionTextArea
     */
    public ad getFunctionTextArea(g_2 rootContainer) {
        return (ad) a("FunctionTextArea", rootContainer);
    }
    
    /**
     * @return the Label component ToLabel
     */
    public s getToLabel(g_2 rootContainer) {
        return (s) a("ToLabel", rootContainer);
    }
    
    /**
     * @return the Button component dfxButton
     */
    public com.codename1.e.a_2 getDfxButton(g_2 rootContainer) {
        // The dfxButton literal also appears in the action dispatcher under the "Main" parent,
        // where it routes to onMainDfxButtonAction.
        return (com.codename1.e.a_2) a("dfxButton", rootContainer);
    }
    
    /**
     * @return the Container component FoundRootsContainer
     */
    public i getFoundRootsContainer(g_2 rootContainer) {
        return (i) a("FoundRootsContainer", rootContainer);
    }
    
    /**
     * @return the Container component MainContainer
     */
    public i getMainContainer(g_2 rootContainer) {
        return (i) a("MainContainer", rootContainer);
    }
    
    /**
     * @return the TextField component ToIntervalTextField
     */
    public ae getToIntervalTextField(g_2 rootContainer) {
        return (ae) a("ToIntervalTextField", rootContainer);
    }
    
    /**
     * @return the Button component BackButton
     */
    public com.codename1.e.a_2 getBackButton(g_2 rootContainer) {
        return (com.codename1.e.a_2) a("BackButton", rootContainer);
    }
    
    /**
     * @return the Button component FunctionsPlotButton
     */
    public com.codename1.e.a_2 getFunctionsPlotButton(g_2 rootContainer) {
        return (com.codename1.e.a_2) a("FunctionsPlotButton", rootContainer);
    }
    
    /**
     * @return the Button component cButton
     */
    public com.codename1.e.a_2 getCButton(g_2 rootContainer) {
        return (com.codename1.e.a_2) a("cButton", rootContainer);
    }
    
    /**
     * @return the Label component SetIntervalLabel
     */
    public s getSetIntervalLabel(g_2 rootContainer) {
        return (s) a("SetIntervalLabel", rootContainer);
    }
    
    /**
     * @return the RadioButton component RadioButtonGerman
     */
    public y getRadioButtonGerman(g_2 rootContainer) {
        // Typed as y, the class paired with "RadioButton". The same literal is matched under the
        // "SettingsForm" parent in the action dispatcher.
        return (y) a("RadioButtonGerman", rootContainer);
    }
    
    /**
     * @return the Container component numberContainer
     */
    public i getNumberContainer(g_2 rootContainer) {
        return (i) a("numberContainer", rootContainer);
    }
    
    /**
     * @return the Container component trigonometricContainer
     */
    public i getTrigonometricContainer(g_2 rootContainer) {
        return (i) a("trigonometricContainer", rootContainer);
    }
    
    /**
     * @return the TextArea component fxTextArea
     */
    public ad getFxTextArea(g_2 rootContainer) {
        return (ad) a("fxTextArea", rootContainer);
    }
    
    /**
     * @return the Container component InfiniteProgressContainer
     */
    public i getInfiniteProgressContainer(g_2 rootContainer) {
        return (i) a("InfiniteProgressContainer", rootContainer);
    }
    
    /**
     * @return the TextField component UserInputTextField
     */
    public ae getUserInputTextField(g_2 rootContainer) {
        return (ae) a("UserInputTextField", rootContainer);
    }
    
    /**
     * @return the Button component ChangeIntervalButton
     */
    public com.codename1.e.a_2 getChangeIntervalButton(g_2 rootContainer) {
        return (com.codename1.e.a_2) a("ChangeIntervalButton", rootContainer);
    }
    
    /**
     * @return the TextArea component ddxTextArea
     */
    public ad getDdxTextArea(g_2 rootContainer) {
        return (ad) a("ddxTextArea", rootContainer);
    }
    
    /**
     * @return the TextArea component dxTextArea
     */
    public ad getDxTextArea(g_2 rootContainer) {
        return (ad) a("dxTextArea", rootContainer);
    }
    
    /**
     * @return the Button component fiveButton
     */
    public com.codename1.e.a_2 getFiveButton(g_2 rootContainer) {
        return (com.codename1.e.a_2) a("fiveButton", rootContainer);
    }
    
    /**
     * @return the RadioButton component RadioButtonEnglish
     */
    public y getRadioButtonEnglish(g_2 rootContainer) {
        return (y) a("RadioButtonEnglish", rootContainer);
    }
    
    /**
     * @return the Label component StepwidthLabel
     */
    public s getStepwidthLabel(g_2 rootContainer) {
        return (s) a("StepwidthLabel", rootContainer);
    }
    
    /**
     * @return the Label component ResultLabel
     */
    public s getResultLabel(g_2 rootContainer) {
        return (s) a("ResultLabel", rootContainer);
    }
    
    /**
     * @return the RadioButton component RadioButtonFrench
     */
    public y getRadioButtonFrench(g_2 rootContainer) {
        return (y) a("RadioButtonFrench", rootContainer);
    }
    
    /**
     * @return the ContainerList component FunctionsContainerList
     */
    public b_2 getFunctionsContainerList(g_2 rootContainer) {
        // Typed as b_2, the class paired with "ContainerList". The literal is the one a(b_2) tests
        // before calling isFunctionsContainerListHandled, and the action dispatcher pairs it with
        // FunctionsForm.
        return (b_2) a("FunctionsContainerList", rootContainer);
    }
    
    /**
     * @return the Button component acButton
     */
    public com.codename1.e.a_2 getAcButton(g_2 rootContainer) {
        return (com.codename1.e.a_2) a("acButton", rootContainer);
    }
    
    /**
     * @return the Button component CancelButton
     */
    public com.codename1.e.a_2 getCancelButton(g_2 rootContainer) {
        return (com.codename1.e.a_2) a("CancelButton", rootContainer);
    }
    
    /**
     * @return the Button component plotButton
     */
    public com.codename1.e.a_2 getPlotButton(g_2 rootContainer) {
        return (com.codename1.e.a_2) a("plotButton", rootContainer);
    }
    
    /**
     * @return the Label component EqualLabel
     */
    public s getEqualLabel(g_2 rootContainer) {
        return (s) a("EqualLabel", rootContainer);
    }
    
    /**
     * @return the Label component FromLabel
     */
    public s getFromLabel(g_2 rootContainer) {
        return (s) a("FromLabel", rootContainer);
    }
    
    /**
     * @return the Container component functiontextContainer
     */
    public i getFunctiontextContainer(g_2 rootContainer) {
        return (i) a("functiontextContainer", rootContainer);
    }
    
    /**
     * @return the TextArea component TextArea
     */
    public ad getTextArea(g_2 rootContainer) {
        // The literal "TextArea" equals the type string paired with ad at initialization. The
        // action dispatcher tests it under both DiscontinuousDialog and HelpForm, so the root
        // container decides which one a caller refers to.
        return (ad) a("TextArea", rootContainer);
    }
    
    /**
     * @return the Label component FunctionLabel
     */
    public s getFunctionLabel(g_2 rootContainer) {
        return (s) a("FunctionLabel", rootContainer);
    }
    
    /**
     * @return the Label component SlowLabel
     */
    public s getSlowLabel(g_2 rootContainer) {
        return (s) a("SlowLabel", rootContainer);
    }
    
    /**
     * @return the RadioButton component RadioButtonSpanish
     */
    public y getRadioButtonSpanish(g_2 rootContainer) {
        return (y) a("RadioButtonSpanish", rootContainer);
    }
    
    /**
     * @return the Label component FoundLabel
     */
    public s getFoundLabel(g_2 rootContainer) {
        return (s) a("FoundLabel", rootContainer);
    }
    
    /**
     * @return the Button component DeleteButton
     */
    public com.codename1.e.a_2 getDeleteButton(g_2 rootContainer) {
        return (com.codename1.e.a_2) a("DeleteButton", rootContainer);
    }
    
    /**
     * @return the CheckBox component CheckBox
     */
    public d_2 getCheckBox(g_2 rootContainer) {
        // The literal "CheckBox" doubles as the type string registered for d_2. It is matched in
        // the action dispatcher only under the "FunctionContainer" parent.
        return (d_2) a("CheckBox", rootContainer);
    }
    
    /**
     * @return the InfiniteProgress component InfiniteProgress
     */
    public com.codename1.a.a_2 getInfiniteProgress(g_2 rootContainer) {
        // The cast goes to com.codename1.a.a_2, the class registered for "InfiniteProgress", which
        // is a different class from the button type com.codename1.e.a_2.
        return (com.codename1.a.a_2) a("InfiniteProgress", rootContainer);
    }
    
    /**
     * @return the TextArea component dddxTextArea
     */
    public ad getDddxTextArea(g_2 rootContainer) {
        return (ad) a("dddxTextArea", rootContainer);
    }
    
    /**
     * @return the TextField component FromIntervalTextField
     */
    public ae getFromIntervalTextField(g_2 rootContainer) {
        return (ae) a("FromIntervalTextField", rootContainer);
    }
    
    /**
     * @return the Container component operatorContainer
     */
    public i getOperatorContainer(g_2 rootContainer) {
        return (i) a("operatorContainer", rootContainer);
    }
    
    /**
     * @return the CheckBox component VibrateCheckBox
     */
    public d_2 getVibrateCheckBox(g_2 rootContainer) {
        // Returns d_2 like getCheckBox, but with its own literal, which the action dispatcher
        // pairs with SettingsForm.
        return (d_2) a("VibrateCheckBox", rootContainer);
    }
    
    /**
     * @return the Label component NumberLabel
     */
    public s getNumberLabel(g_2 rootContainer) {
        return (s) a("NumberLabel", rootContainer);
    }
    
    /**
     * @return the Label component ErrorTypeLabel
     */
    public s getErrorTypeLabel(g_2 rootContainer) {
        // Last getter; like the others it performs no check beyond the cast, so a caller must
        // handle a null result.
        return (s) a("ErrorTypeLabel", rootContainer);
    }

    /**
     * Each isCommandNHandled default returns false, so by default every command falls through to
     * the forwarding step at the end of the command dispatcher. Overriding one to return true
     * makes the dispatcher call g on the event and return for command id N, so that command is
     * never forwarded.
     */
    protected boolean isCommand21Handled()
    {
        return false;
    }
    protected boolean isCommand9Handled()
    {
        return false;
    }
    
    protected boolean isCommand8Handled()
    {
        return false;
    }
    
    protected boolean isCommand10Handled()
    {
        return false;
    }
    
    protected boolean isCommand32Handled()
    {
        return false;
    }
    
    protected boolean isCommand19Handled()
    {
        return false;
    }
    
    protected boolean isCommand34Handled()
    {
        return false;
    }
    
    protected boolean isCommand3Handled()
    {
        return false;
    }
    
    protected boolean isCommand5Handled()
    {
        return false;
    }
    
    protected boolean isCommand1Handled()
    {
        return false;
    }
    
    protected boolean isCommand4Handled()
    {
        return false;
    }
    
    protected boolean isCommand30Handled()
    {
        return false;
    }
    
    protected boolean isCommand24Handled()
    {
        return false;
    }
    
    protected boolean isCommand26Handled()
    {
        return false;
    }
    
    protected boolean isCommand17Handled()
    {
        return false;
    }
    
    protected boolean isCommand25Handled()
    {
        return false;
    }
    
    protected boolean isCommand11Handled()
    {
        return false;
    }
    
    protected boolean isCommand29Handled()
    {
        return false;
    }
    
    protected boolean isCommand6Handled()
    {
        return false;
    }
    
    protected boolean isCommand33Handled()
    {
        return false;
    }
    
    protected boolean isCommand31Handled()
    {
        return false;
    }
    
    protected boolean isCommand15Handled()
    {
        return false;
    }
    
    protected boolean isCommand20Handled()
    {
        return false;
    }
    
    protected boolean isCommand22Handled()
    {
        return false;
    }
    
    protected boolean isCommand13Handled()
    {
        return false;
    }
    
    protected boolean isCommand16Handled()
    {
        return false;
    }
    
    protected boolean isCommand23Handled()
    {
        return false;
    }
    
    protected boolean isCommand14Handled()
    {
        return false;
    }
    
    /**
     * Handles each command by the integer from cmd.a(). A case exists only for ids with a matching
     * isCommandNHandled method, and every case has the same shape. Ids without a case, such as 2,
     * 7 or 12, skip straight to the forwarding check after the switch.
     */
    @Override
    protected void a(com.codename1.e.b.a_2 ev, f_2 cmd)
    {
        switch(cmd.a()) {
            case 16:
            {
                // For example, with isCommand16Handled overridden to return true, a command with
                // id 16 calls ev.g() and returns, so the a call at the end is never reached for
                // it. With the default false, id 16 breaks out and is forwarded like an unknown
                // id.
                if(isCommand16Handled())
                {
                    ev.g();
                    return;
                }
                // break only leaves the switch. That is what lets an id whose check returned false
                // still reach the forwarding step.
                break;
            }
            case 20:
            {
                if(isCommand20Handled())
                {
                    ev.g();
                    return;
                }
                break;
            }
            case 4:
            {
                if(isCommand4Handled())
                {
                    ev.g();
                    return;
                }
                break;
            }
            case 23:
            {
                if(isCommand23Handled())
                {
                    ev.g();
                    return;
                }
                break;
            }
            case 8:
            {
                if(isCommand8Handled())
                {
                    ev.g();
                    return;
                }
                break;
            }
            case 17:
            {
                if(isCommand17Handled())
                {
                    ev.g();
                    return;
                }
                break;
            }
            // Id 3 follows the same pattern despite its deeper indentation; the braces enclose the
            // case body only.
            case 3:
            {  
                    if(isCommand3Handled())
                    {
                        ev.g();
                        return;
                    }
                    break;
                }
            case 26:
            {      
                        if(isCommand26Handled())
                        {
                            ev.g();
                            return;
                        }
                        break;
                    }
            case 19:
            {          
                            if(isCommand19Handled())
                            {
                                ev.g();
                                return;
                            }
                            break;
                        }
            // Ids 22, 5, 29 and those after follow the same check-then-g-then-return rule. The
            // case order has no effect, because each id matches at most one case.
            case 22:
            {                  
            if(isCommand22Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 5:
            {
            if(isCommand5Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 29:
            {      
            if(isCommand29Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 21:
            {             
            if(isCommand21Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 24:
            {               
            if(isCommand24Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 9:
            {              
            if(isCommand9Handled())
                {
                ev.g();
                return;
            }
            break;
        }   
            // Id 1 has its own check like any other; no id is treated as a default.
            case 1:
            {             
            if(isCommand1Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 10:
            {            
            if(isCommand10Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 30:
            {             
            if(isCommand30Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 34:
            {             
            if(isCommand34Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 6:
            {              
            if(isCommand6Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 32:
            {            
            if(isCommand32Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 13:
            {             
            if(isCommand13Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 15:
            {             
            if(isCommand15Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 11:
            {
            if(isCommand11Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 25:
            {             
            if(isCommand25Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 14:
            {                
            if(isCommand14Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            case 31:
            {            
            if(isCommand31Handled())
                {
                ev.g();
                return;
            }
            break;
        }
            // Last case; any id not listed above this point falls out of the switch unchanged.
            case 33:
            {
            if(isCommand33Handled())
                {
                ev.g();
                return;
            }
            break;
        }
        
    }  
        // Reached for every command whose check returned false and for every id without a case.
        // The event's f() result is forwarded with the event to the two-argument a only when it is
        // non-null; otherwise the method just ends.
        if(ev.f() != null) {
            a(ev.f(), ev);
        }        
    }
    
    
    /** 
     * methods to handle on entering/leaving forms
     */

    @Override
    protected void d(o f) {
        // Picks the Entering hook by the string from f.aZ(), testing the literals in a fixed order
        // and stopping at the first match. Unlike e(o) and b(i), it does not assign
        // currentComponent before the hook, so the field keeps its earlier value while the hook
        // runs and is set to null after it. A null aZ() matches nothing, because each literal is
        // the receiver of equals.
        if("AboutDialog".equals(f.aZ())) {
            onAboutDialogEntering(f);
            currentComponent = null;
        } else if("AdDialog".equals(f.aZ())) {
            onAdDialogEntering(f);
            currentComponent = null;
        } else if("DiscontinuousDialog".equals(f.aZ())) {
            onDiscontinuousDialogEntering(f);
            currentComponent = null;
        } else if("MenuCommandRenderer".equals(f.aZ())) {
            onMenuCommandRendererEntering(f);
            currentComponent = null;
        } else if("SettingsForm".equals(f.aZ())) {
            onSettingsFormEntering(f);
            currentComponent = null;
        } else if("TableContainer".equals(f.aZ())) {
            onTableContainerEntering(f);
            currentComponent = null;
        } else if("CertainValueDialog".equals(f.aZ())) {
            onCertainValueDialogEntering(f);
            currentComponent = null;
        } else if("FunctionContainer".equals(f.aZ())) {
            onFunctionContainerEntering(f);
            currentComponent = null;
        } else if("FunctionsForm".equals(f.aZ())) {
            onFunctionsFormEntering(f);
            currentComponent = null;
        } else if("ProcessDialog".equals(f.aZ())) {
            onProcessDialogEntering(f);
            currentComponent = null;
        } else if("Main".equals(f.aZ())) {
            onMainEntering(f);
            currentComponent = null;
        } else if("ErrorDialog".equals(f.aZ())) {
            onErrorDialogEntering(f);
            currentComponent = null;
        } else if("IntervalResultDialog".equals(f.aZ())) {
            onIntervalResultDialogEntering(f);
            currentComponent = null;
        } else if("HelpForm".equals(f.aZ())) {
            onHelpFormEntering(f);
            currentComponent = null;
        } else if("DerivativesDialog".equals(f.aZ())) {
            onDerivativesDialogEntering(f);
            currentComponent = null;
        } else if("ResultDialog".equals(f.aZ())) {
            onResultDialogEntering(f);
            currentComponent = null;
        } else if("IntegralDialog".equals(f.aZ())) {
            onIntegralDialogEntering(f);
            currentComponent = null;
        } else if("ValueTableIntervalDialog".equals(f.aZ())) {
            onValueTableIntervalDialogEntering(f);
            currentComponent = null;
        } else if("ValueTableDialog".equals(f.aZ())) {
            onValueTableDialogEntering(f);
            currentComponent = null;
        } else if("MenuList".equals(f.aZ())) {
            onMenuListEntering(f);
            currentComponent = null;
        } else if("AboutForm".equals(f.aZ())) {
            onAboutFormEntering(f);
            currentComponent = null;
        }
    }
    
    /**
     * Each empty hook in this group is called only from d(o), when the screen's aZ() equals the
     * literal in the hook's name, for example "AboutDialog" here. The argument is the screen
     * itself, typed o.
     */
    protected void onAboutDialogEntering(o f) {
        
    }
    
    protected void onAdDialogEntering(o f) {
        
    }
    
    protected void onDiscontinuousDialogEntering(o f) {
        
    }
    
    protected void onMenuCommandRendererEntering(o f) {
        
    }
    
    protected void onSettingsFormEntering(o f) {
        
    }
    
    protected void onTableContainerEntering(o f) {
        
    }
    
    protected void onCertainValueDialogEntering(o f) {
        
    }
    
    protected void onFunctionContainerEntering(o f) {
        
    }
    
    protected void onFunctionsFormEntering(o f) {
        
    }
    
    protected void onProcessDialogEntering(o f) {
        
    }
    
    /**
     * Called for a screen whose aZ() is "Main", matching the default of getMainFormName.
     * Overriding getMainFormName does not redirect this hook to another screen.
     */
    protected void onMainEntering(o f) {
        
    }
    
    protected void onErrorDialogEntering(o f) {
        
    }
    
    protected void onIntervalResultDialogEntering(o f) {
        
    }
    
    protected void onHelpFormEntering(o f) {
        
    }
    
    protected void onDerivativesDialogEntering(o f) {
        
    }
    
    protected void onResultDialogEntering(o f) {
        
    }
    
    protected void onIntegralDialogEntering(o f) {
        
    }
    
    protected void onValueTableIntervalDialogEntering(o f) {
        
    }
    
    protected void onValueTableDialogEntering(o f) {
        
    }
    
    protected void onMenuListEntering(o f) {
        
    }
    
    /**
     * Last in the matching order. A screen whose aZ() fits no earlier literal and is not
     * "AboutForm" gets no Entering hook at all.
     */
    protected void onAboutFormEntering(o f) {
        
    }
    
    
    @Override
    protected void e(o f) {
        // Assigned before matching so that the Entered hook can read the screen from
        // currentComponent. Only a matched branch clears it; with no match the assignment stays.
        currentComponent = f;
        if("AboutDialog".equals(f.aZ())) {
            onAboutDialogEntered(f);
            currentComponent = null;
        } else if("AdDialog".equals(f.aZ())) {
            onAdDialogEntered(f);
            currentComponent = null;
        } else if("DiscontinuousDialog".equals(f.aZ())) {
            onDiscontinuousDialogEntered(f);
            currentComponent = null;
        } else if("MenuCommandRenderer".equals(f.aZ())) {
            onMenuCommandRendererEntered(f);
            currentComponent = null;
        } else if("SettingsForm".equals(f.aZ())) {
            onSettingsFormEntered(f);
            currentComponent = null;
        } else if("TableContainer".equals(f.aZ())) {
            onTableContainerEntered(f);
            currentComponent = null;
        } else if("CertainValueDialog".equals(f.aZ())) {
            onCertainValueDialogEntered(f);
            currentComponent = null;
        } else if("FunctionContainer".equals(f.aZ())) {
            onFunctionContainerEntered(f);
            currentComponent = null;
        } else if("FunctionsForm".equals(f.aZ())) {
            onFunctionsFormEntered(f);
            currentComponent = null;
        } else if("ProcessDialog".equals(f.aZ())) {
            onProcessDialogEntered(f);
            currentComponent = null;
        } else if("Main".equals(f.aZ())) {
            onMainEntered(f);
            currentComponent = null;
        } else if("ErrorDialog".equals(f.aZ())) {
            onErrorDialogEntered(f);
            currentComponent = null;
        } else if("IntervalResultDialog".equals(f.aZ())) {
            onIntervalResultDialogEntered(f);
            currentComponent = null;
        } else if("HelpForm".equals(f.aZ())) {
            onHelpFormEntered(f);
            currentComponent = null;
        } else if("DerivativesDialog".equals(f.aZ())) {
            onDerivativesDialogEntered(f);
            currentComponent = null;
        } else if("ResultDialog".equals(f.aZ())) {
            onResultDialogEntered(f);
            currentComponent = null;
        } else if("IntegralDialog".equals(f.aZ())) {
            onIntegralDialogEntered(f);
            currentComponent = null;
        } else if("ValueTableIntervalDialog".equals(f.aZ())) {
            onValueTableIntervalDialogEntered(f);
            currentComponent = null;
        } else if("ValueTableDialog".equals(f.aZ())) {
            onValueTableDialogEntered(f);
            currentComponent = null;
        } else if("MenuList".equals(f.aZ())) {
            onMenuListEntered(f);
            currentComponent = null;
        } else if("AboutForm".equals(f.aZ())) {
            onAboutFormEntered(f);
            currentComponent = null;
        }
    }
    
    
    /**
     * Each hook in this group is called only from e(o), with currentComponent already referring to
     * the same screen. It is also called directly by initializeStateMachine in the branch without
     * a theme object, before bF runs on the new screen.
     */
    protected void onAboutDialogEntered(o f) {
        
    }
    
    protected void onAdDialogEntered(o f) {
        
    }
    
    protected void onDiscontinuousDialogEntered(o f) {
        
    }
    
    protected void onMenuCommandRendererEntered(o f) {
        
    }
    
    protected void onSettingsFormEntered(o f) {
        
    }
    
    protected void onTableContainerEntered(o f) {
        
    }
    
    protected void onCertainValueDialogEntered(o f) {
        
    }
    
    protected void onFunctionContainerEntered(o f) {
        
    }
    
    protected void onFunctionsFormEntered(o f) {
        
    }
    
    protected void onProcessDialogEntered(o f) {
        
    }
    
    /**
     * In the initialization branch without a theme object, this runs for the main screen through
     * the explicit e(o) call if that screen's aZ() is "Main". It runs before bF is called on it
     * and before onMainLeaving.
     */
    protected void onMainEntered(o f) {
        
    }
    
    protected void onErrorDialogEntered(o f) {
        
    }
    
    protected void onIntervalResultDialogEntered(o f) {
        
    }
    
    protected void onHelpFormEntered(o f) {
        
    }
    
    protected void onDerivativesDialogEntered(o f) {
        
    }
    
    protected void onResultDialogEntered(o f) {
        
    }
    
    protected void onIntegralDialogEntered(o f) {
        
    }
    
    protected void onValueTableIntervalDialogEntered(o f) {
        
    }
    
    protected void onValueTableDialogEntered(o f) {
        
    }
    
    protected void onMenuListEntered(o f) {
        
    }
    
    protected void onAboutFormEntered(o f) {
        
    }
    
    @Override
    protected void b(i c) {
        // Same routing for containers: c is stored in currentComponent first, then the string from
        // c.aZ() picks the Building hook. The parameter is typed i, and an o value is assignable
        // to i, so both screens and plain containers can arrive here. That is why literals such as
        // "TableContainer" and "FunctionContainer" share the list with the dialogs.
        currentComponent = c;
        if("AboutDialog".equals(c.aZ())) {
            onAboutDialogBuilding(c);
            currentComponent = null;
        } else if("AdDialog".equals(c.aZ())) {
            onAdDialogBuilding(c);
            currentComponent = null;
        } else if("DiscontinuousDialog".equals(c.aZ())) {
            onDiscontinuousDialogBuilding(c);
            currentComponent = null;
        } else if("MenuCommandRenderer".equals(c.aZ())) {
            onMenuCommandRendererBuilding(c);
            currentComponent = null;
        } else if("SettingsForm".equals(c.aZ())) {
            onSettingsFormBuilding(c);
            currentComponent = null;
        } else if("TableContainer".equals(c.aZ())) {
            onTableContainerBuilding(c);
            currentComponent = null;
        } else if("CertainValueDialog".equals(c.aZ())) {
            onCertainValueDialogBuilding(c);
            currentComponent = null;
        } else if("FunctionContainer".equals(c.aZ())) {
            onFunctionContainerBuilding(c);
            currentComponent = null;
        } else if("FunctionsForm".equals(c.aZ())) {
            onFunctionsFormBuilding(c);
            currentComponent = null;
        } else if("ProcessDialog".equals(c.aZ())) {
            onProcessDialogBuilding(c);
            currentComponent = null;
        } else if("Main".equals(c.aZ())) {
            onMainBuilding(c);
            currentComponent = null;
        } else if("ErrorDialog".equals(c.aZ())) {
            onErrorDialogBuilding(c);
            currentComponent = null;
        } else if("IntervalResultDialog".equals(c.aZ())) {
            onIntervalResultDialogBuilding(c);
            currentComponent = null;
        } else if("HelpForm".equals(c.aZ())) {
            onHelpFormBuilding(c);
            currentComponent = null;
        } else if("DerivativesDialog".equals(c.aZ())) {
            onDerivativesDialogBuilding(c);
            currentComponent = null;
        } else if("ResultDialog".equals(c.aZ())) {
            onResultDialogBuilding(c);
            currentComponent = null;
        } else if("IntegralDialog".equals(c.aZ())) {
            onIntegralDialogBuilding(c);
            currentComponent = null;
        } else if("ValueTableIntervalDialog".equals(c.aZ())) {
            onValueTableIntervalDialogBuilding(c);
            currentComponent = null;
        } else if("ValueTableDialog".equals(c.aZ())) {
            onValueTableDialogBuilding(c);
            currentComponent = null;
        } else if("MenuList".equals(c.aZ())) {
            onMenuListBuilding(c);
            currentComponent = null;
        } else if("AboutForm".equals(c.aZ())) {
            onAboutFormBuilding(c);
            currentComponent = null;
        }
    }
    
    /**
     * Each hook here receives the container as i while currentComponent refers to the same object.
     * A hook that needs screen-specific methods must cast it itself.
     */
    protected void onAboutDialogBuilding(i c) {
        
    }
    
    protected void onAdDialogBuilding(i c) {
        
    }
    
    protected void onDiscontinuousDialogBuilding(i c) {
        
    }
    
    protected void onMenuCommandRendererBuilding(i c) {
        
    }
    
    protected void onSettingsFormBuilding(i c) {
        
    }
    
    protected void onTableContainerBuilding(i c) {
        
    }
    
    protected void onCertainValueDialogBuilding(i c) {
        
    }
    
    protected void onFunctionContainerBuilding(i c) {
        
    }
    
    protected void onFunctionsFormBuilding(i c) {
        
    }
    
    protected void onProcessDialogBuilding(i c) {
        
    }
    
    /**
     * Chosen for any container whose aZ() is "Main", with the same literal as getMainFormName's
     * default.
     */
    protected void onMainBuilding(i c) {
        
    }
    
    protected void onErrorDialogBuilding(i c) {
        
    }
    
    protected void onIntervalResultDialogBuilding(i c) {
        
    }
    
    protected void onHelpFormBuilding(i c) {
        
    }
    
    protected void onDerivativesDialogBuilding(i c) {
        
    }
    
    protected void onResultDialogBuilding(i c) {
        
    }
    
    protected void onIntegralDialogBuilding(i c) {
        
    }
    
    protected void onValueTableIntervalDialogBuilding(i c) {
        
    }
    
    protected void onValueTableDialogBuilding(i c) {
        
    }
    
    protected void onMenuListBuilding(i c) {
        
    }
    
    protected void onAboutFormBuilding(i c) {
        
    }
    
    
    @Override
    protected void f(o f) {
        // Picks the Leaving hook by f.aZ(). Like d(o), it does not assign currentComponent first.
        // It is also the method initializeStateMachine calls directly, after bF, in the branch
        // without a theme object.
        if("AboutDialog".equals(f.aZ())) {
            onAboutDialogLeaving(f);
            currentComponent = null;
        } else if("AdDialog".equals(f.aZ())) {
            onAdDialogLeaving(f);
            currentComponent = null;
        } else if("DiscontinuousDialog".equals(f.aZ())) {
            onDiscontinuousDialogLeaving(f);
            currentComponent = null;
        } else if("MenuCommandRenderer".equals(f.aZ())) {
            onMenuCommandRendererLeaving(f);
            currentComponent = null;
        } else if("SettingsForm".equals(f.aZ())) {
            onSettingsFormLeaving(f);
            currentComponent = null;
        } else if("TableContainer".equals(f.aZ())) {
            onTableContainerLeaving(f);
            currentComponent = null;
        } else if("CertainValueDialog".equals(f.aZ())) {
            onCertainValueDialogLeaving(f);
            currentComponent = null;
        } else if("FunctionContainer".equals(f.aZ())) {
            onFunctionContainerLeaving(f);
            currentComponent = null;
        } else if("FunctionsForm".equals(f.aZ())) {
            onFunctionsFormLeaving(f);
            currentComponent = null;
        } else if("ProcessDialog".equals(f.aZ())) {
            onProcessDialogLeaving(f);
            currentComponent = null;
        } else if("Main".equals(f.aZ())) {
            onMainLeaving(f);
            currentComponent = null;
        } else if("ErrorDialog".equals(f.aZ())) {
            onErrorDialogLeaving(f);
            currentComponent = null;
        } else if("IntervalResultDialog".equals(f.aZ())) {
            onIntervalResultDialogLeaving(f);
            currentComponent = null;
        } else if("HelpForm".equals(f.aZ())) {
            onHelpFormLeaving(f);
            currentComponent = null;
        } else if("DerivativesDialog".equals(f.aZ())) {
            onDerivativesDialogLeaving(f);
            currentComponent = null;
        } else if("ResultDialog".equals(f.aZ())) {
            onResultDialogLeaving(f);
            currentComponent = null;
        } else if("IntegralDialog".equals(f.aZ())) {
            onIntegralDialogLeaving(f);
            currentComponent = null;
        } else if("ValueTableIntervalDialog".equals(f.aZ())) {
            onValueTableIntervalDialogLeaving(f);
            currentComponent = null;
        } else if("ValueTableDialog".equals(f.aZ())) {
            onValueTableDialogLeaving(f);
            currentComponent = null;
        } else if("MenuList".equals(f.aZ())) {
            onMenuListLeaving(f);
            currentComponent = null;
        } else if("AboutForm".equals(f.aZ())) {
            onAboutFormLeaving(f);
            currentComponent = null;
        }
    }
    
    /**
     * Each hook in this group is called only from f(o), after the same literal comparison used by
     * the other dispatchers.
     */
    protected void onAboutDialogLeaving(o f) {
        
    }
    
    protected void onAdDialogLeaving(o f) {
        
    }
    
    protected void onDiscontinuousDialogLeaving(o f) {
        
    }
    
    protected void onMenuCommandRendererLeaving(o f) {
        
    }
    
    protected void onSettingsFormLeaving(o f) {
        
    }
    
    protected void onTableContainerLeaving(o f) {
        
    }
    
    protected void onCertainValueDialogLeaving(o f) {
        
    }
    
    protected void onFunctionContainerLeaving(o f) {
        
    }
    
    protected void onFunctionsFormLeaving(o f) {
        
    }
    
    protected void onProcessDialogLeaving(o f) {
        
    }
    
    /**
     * In the initialization branch without a theme object, this runs right after bF through the
     * explicit f(o) call, provided the main screen's aZ() is "Main". So a subclass sees Entered,
     * then Leaving, for the main screen during construction.
     */
    protected void onMainLeaving(o f) {
        
    }
    
    protected void onErrorDialogLeaving(o f) {
        
    }
    
    protected void onIntervalResultDialogLeaving(o f) {
        
    }
    
    protected void onHelpFormLeaving(o f) {
        
    }
    
    protected void onDerivativesDialogLeaving(o f) {
        
    }
    
    protected void onResultDialogLeaving(o f) {
        
    }
    
    protected void onIntegralDialogLeaving(o f) {
        
    }
    
    protected void onValueTableIntervalDialogLeaving(o f) {
        
    }
    
    protected void onValueTableDialogLeaving(o f) {
        
    }
    
    protected void onMenuListLeaving(o f) {
        
    }
    
    protected void onAboutFormLeaving(o f) {
        
    }
    
    
    @Override
    protected void c(i c) {
        // Picks the Detaching hook by the string from c.aZ(). Like d(o) and f(o), it leaves
        // currentComponent as it was during the hook and sets it to null afterwards when a literal
        // matches.
        if("AboutDialog".equals(c.aZ())) {
            onAboutDialogDetaching(c);
            currentComponent = null;
        } else if("AdDialog".equals(c.aZ())) {
            onAdDialogDetaching(c);
            currentComponent = null;
        } else if("DiscontinuousDialog".equals(c.aZ())) {
            onDiscontinuousDialogDetaching(c);
            currentComponent = null;
        } else if("MenuCommandRenderer".equals(c.aZ())) {
            onMenuCommandRendererDetaching(c);
            currentComponent = null;
        } else if("SettingsForm".equals(c.aZ())) {
            onSettingsFormDetaching(c);
            currentComponent = null;
        } else if("TableContainer".equals(c.aZ())) {
            onTableContainerDetaching(c);
            currentComponent = null;
        } else if("CertainValueDialog".equals(c.aZ())) {
            onCertainValueDialogDetaching(c);
            currentComponent = null;
        } else if("FunctionContainer".equals(c.aZ())) {
            onFunctionContainerDetaching(c);
            currentComponent = null;
        } else if("FunctionsForm".equals(c.aZ())) {
            onFunctionsFormDetaching(c);
            currentComponent = null;
        } else if("ProcessDialog".equals(c.aZ())) {
            onProcessDialogDetaching(c);
            currentComponent = null;
        } else if("Main".equals(c.aZ())) {
            onMainDetaching(c);
            currentComponent = null;
        } else if("ErrorDialog".equals(c.aZ())) {
            onErrorDialogDetaching(c);
            currentComponent = null;
        } else if("IntervalResultDialog".equals(c.aZ())) {
            onIntervalResultDialogDetaching(c);
            currentComponent = null;
        } else if("HelpForm".equals(c.aZ())) {
            onHelpFormDetaching(c);
            currentComponent = null;
        } else if("DerivativesDialog".equals(c.aZ())) {
            onDerivativesDialogDetaching(c);
            currentComponent = null;
        } else if("ResultDialog".equals(c.aZ())) {
            onResultDialogDetaching(c);
            currentComponent = null;
        } else if("IntegralDialog".equals(c.aZ())) {
            onIntegralDialogDetaching(c);
            currentComponent = null;
        } else if("ValueTableIntervalDialog".equals(c.aZ())) {
            onValueTableIntervalDialogDetaching(c);
            currentComponent = null;
        } else if("ValueTableDialog".equals(c.aZ())) {
            onValueTableDialogDetaching(c);
            currentComponent = null;
        } else if("MenuList".equals(c.aZ())) {
            onMenuListDetaching(c);
            currentComponent = null;
        } else if("AboutForm".equals(c.aZ())) {
            onAboutFormDetaching(c);
            currentComponent = null;
        }
    }
    
    /**
     * Each hook in this group receives the container as i, and is called only from c(i) when its
     * literal matches.
     */
    protected void onAboutDialogDetaching(i c) {
        
    }
    
    protected void onAdDialogDetaching(i c) {
        
    }
    
    protected void onDiscontinuousDialogDetaching(i c) {
        
    }
    
    protected void onMenuCommandRendererDetaching(i c) {
        
    }
    
    protected void onSettingsFormDetaching(i c) {
        
    }
    
    protected void onTableContainerDetaching(i c) {
        
    }
    
    protected void onCertainValueDialogDetaching(i c) {
        
    }
    
    protected void onFunctionContainerDetaching(i c) {
        
    }
    
    protected void onFunctionsFormDetaching(i c) {
        
    }
    
    protected void onProcessDialogDetaching(i c) {
        
    }
    
    protected void onMainDetaching(i c) {
        
    }
    
    protected void onErrorDialogDetaching(i c) {
        
    }
    
    protected void onIntervalResultDialogDetaching(i c) {
        
    }
    
    protected void onHelpFormDetaching(i c) {
        
    }
    
    protected void onDerivativesDialogDetaching(i c) {
        
    }
    
    protected void onResultDialogDetaching(i c) {
        
    }
    
    protected void onIntegralDialogDetaching(i c) {
        
    }
    
    protected void onValueTableIntervalDialogDetaching(i c) {
        
    }
    
    protected void onValueTableDialogDetaching(i c) {
        
    }
    
    protected void onMenuListDetaching(i c) {
        
    }
    
    protected void onAboutFormDetaching(i c) {
        
    }
    
    
    @Override
    protected void f(String formName) {
        // Matches a plain string rather than a component, so the Selected hooks take no argument
        // and must obtain any screen they need by other means. A null formName matches nothing,
        // because the literal is the receiver of each equals call. Case matters: "main" does not
        // reach onMainSelected.
        if("AboutDialog".equals(formName)) {
            onAboutDialogSelected();
            currentComponent = null;
        } else if("AdDialog".equals(formName)) {
            onAdDialogSelected();
            currentComponent = null;
        } else if("DiscontinuousDialog".equals(formName)) {
            onDiscontinuousDialogSelected();
            currentComponent = null;
        } else if("MenuCommandRenderer".equals(formName)) {
            onMenuCommandRendererSelected();
            currentComponent = null;
        } else if("SettingsForm".equals(formName)) {
            onSettingsFormSelected();
            currentComponent = null;
        } else if("TableContainer".equals(formName)) {
            onTableContainerSelected();
            currentComponent = null;
        } else if("CertainValueDialog".equals(formName)) {
            onCertainValueDialogSelected();
            currentComponent = null;
        } else if("FunctionContainer".equals(formName)) {
            onFunctionContainerSelected();
            currentComponent = null;
        } else if("FunctionsForm".equals(formName)) {
            onFunctionsFormSelected();
            currentComponent = null;
        } else if("ProcessDialog".equals(formName)) {
            onProcessDialogSelected();
            currentComponent = null;
        } else if("Main".equals(formName)) {
            onMainSelected();
            currentComponent = null;
        } else if("ErrorDialog".equals(formName)) {
            onErrorDialogSelected();
            currentComponent = null;
        } else if("IntervalResultDialog".equals(formName)) {
            onIntervalResultDialogSelected();
            currentComponent = null;
        } else if("HelpForm".equals(formName)) {
            onHelpFormSelected();
            currentComponent = null;
        } else if("DerivativesDialog".equals(formName)) {
            onDerivativesDialogSelected();
            currentComponent = null;
        } else if("ResultDialog".equals(formName)) {
            onResultDialogSelected();
            currentComponent = null;
        } else if("IntegralDialog".equals(formName)) {
            onIntegralDialogSelected();
            currentComponent = null;
        } else if("ValueTableIntervalDialog".equals(formName)) {
            onValueTableIntervalDialogSelected();
            currentComponent = null;
        } else if("ValueTableDialog".equals(formName)) {
            onValueTableDialogSelected();
            currentComponent = null;
        } else if("MenuList".equals(formName)) {
            onMenuListSelected();
            currentComponent = null;
        } else if("AboutForm".equals(formName)) {
            onAboutFormSelected();
            currentComponent = null;
        }
    }
    
    
    /**
     * Each hook in this group is called only from f(String) with the literal in its name. None
     * receives a reference to the screen.
     */
    protected void onAboutDialogSelected() {
        
    }
    
    protected void onAdDialogSelected() {
        
    }
    
    protected void onDiscontinuousDialogSelected() {
        
    }
    
    protected void onMenuCommandRendererSelected() {
        
    }
    
    protected void onSettingsFormSelected() {
        
    }
    
    protected void onTableContainerSelected() {
        
    }
    
    protected void onCertainValueDialogSelected() {
        
    }
    
    protected void onFunctionContainerSelected() {
        
    }
    
    protected void onFunctionsFormSelected() {
        
    }
    
    protected void onProcessDialogSelected() {
        
    }
    
    /**
     * Reached when the string passed to f(String) is exactly "Main".
     */
    protected void onMainSelected() {
        
    }
    
    protected void onErrorDialogSelected() {
        
    }
    
    protected void onIntervalResultDialogSelected() {
        
    }
    
    protected void onHelpFormSelected() {
        
    }
    
    protected void onDerivativesDialogSelected() {
        
    }
    
    protected void onResultDialogSelected() {
        
    }
    
    protected void onIntegralDialogSelected() {
        
    }
    
    protected void onValueTableIntervalDialogSelected() {
        
    }
    
    protected void onValueTableDialogSelected() {
        
    }
    
    protected void onMenuListSelected() {
        
    }
    
    protected void onAboutFormSelected() {
        
    }
    

    @Override
    protected Hashtable b(o f) {
        // super.b(f) runs first, and its table is both what each Serializing hook receives and
        // what this method returns. Entries a hook adds therefore end up in the returned table. A
        // screen whose aZ() matches no literal gets the base table back unchanged.
        Hashtable h = super.b(f);
        if("AboutDialog".equals(f.aZ())) {
            onAboutDialogSerializing(f, h);
            currentComponent = null;
        } else if("AdDialog".equals(f.aZ())) {
            onAdDialogSerializing(f, h);
            currentComponent = null;
        } else if("DiscontinuousDialog".equals(f.aZ())) {
            onDiscontinuousDialogSerializing(f, h);
            currentComponent = null;
        } else if("MenuCommandRenderer".equals(f.aZ())) {
            onMenuCommandRendererSerializing(f, h);
            currentComponent = null;
        } else if("SettingsForm".equals(f.aZ())) {
            onSettingsFormSerializing(f, h);
            currentComponent = null;
        } else if("TableContainer".equals(f.aZ())) {
            onTableContainerSerializing(f, h);
            currentComponent = null;
        } else if("CertainValueDialog".equals(f.aZ())) {
            onCertainValueDialogSerializing(f, h);
            currentComponent = null;
        } else if("FunctionContainer".equals(f.aZ())) {
            onFunctionContainerSerializing(f, h);
            currentComponent = null;
        } else if("FunctionsForm".equals(f.aZ())) {
            onFunctionsFormSerializing(f, h);
            currentComponent = null;
        } else if("ProcessDialog".equals(f.aZ())) {
            onProcessDialogSerializing(f, h);
            currentComponent = null;
        } else if("Main".equals(f.aZ())) {
            onMainSerializing(f, h);
            currentComponent = null;
        } else if("ErrorDialog".equals(f.aZ())) {
            onErrorDialogSerializing(f, h);
            currentComponent = null;
        } else if("IntervalResultDialog".equals(f.aZ())) {
            onIntervalResultDialogSerializing(f, h);
            currentComponent = null;
        } else if("HelpForm".equals(f.aZ())) {
            onHelpFormSerializing(f, h);
            currentComponent = null;
        } else if("DerivativesDialog".equals(f.aZ())) {
            onDerivativesDialogSerializing(f, h);
            currentComponent = null;
        } else if("ResultDialog".equals(f.aZ())) {
            onResultDialogSerializing(f, h);
            currentComponent = null;
        } else if("IntegralDialog".equals(f.aZ())) {
            onIntegralDialogSerializing(f, h);
            currentComponent = null;
        } else if("ValueTableIntervalDialog".equals(f.aZ())) {
            onValueTableIntervalDialogSerializing(f, h);
            currentComponent = null;
        } else if("ValueTableDialog".equals(f.aZ())) {
            onValueTableDialogSerializing(f, h);
            currentComponent = null;
        } else if("MenuList".equals(f.aZ())) {
            onMenuListSerializing(f, h);
            currentComponent = null;
        } else if("AboutForm".equals(f.aZ())) {
            onAboutFormSerializing(f, h);
            currentComponent = null;
        }
        // The same object obtained from super.b, including any changes made by the hook.
        return h;
    }
    
    
    /**
     * Each hook in this group gets the screen and the table produced by super.b for it. Changes
     * made to h are part of what b(o) returns.
     */
    protected void onAboutDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onAdDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onDiscontinuousDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onMenuCommandRendererSerializing(o f, Hashtable h) {
        
    }
    
    protected void onSettingsFormSerializing(o f, Hashtable h) {
        
    }
    
    protected void onTableContainerSerializing(o f, Hashtable h) {
        
    }
    
    protected void onCertainValueDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onFunctionContainerSerializing(o f, Hashtable h) {
        
    }
    
    protected void onFunctionsFormSerializing(o f, Hashtable h) {
        
    }
    
    protected void onProcessDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onMainSerializing(o f, Hashtable h) {
        
    }
    
    protected void onErrorDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onIntervalResultDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onHelpFormSerializing(o f, Hashtable h) {
        
    }
    
    protected void onDerivativesDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onResultDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onIntegralDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onValueTableIntervalDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onValueTableDialogSerializing(o f, Hashtable h) {
        
    }
    
    protected void onMenuListSerializing(o f, Hashtable h) {
        
    }
    
    protected void onAboutFormSerializing(o f, Hashtable h) {
        
    }
    
    

    @Override
    protected void a(o f, Hashtable state) {
        // The base class's a processes the screen and table before the hook runs. A Restoring hook
        // therefore sees the screen after that step and can read extra entries it added while
        // serializing.
        super.a(f, state);
        if("AboutDialog".equals(f.aZ())) {
            onAboutDialogRestoring(f, state);
            currentComponent = null;
        } else if("AdDialog".equals(f.aZ())) {
            onAdDialogRestoring(f, state);
            currentComponent = null;
        } else if("DiscontinuousDialog".equals(f.aZ())) {
            onDiscontinuousDialogRestoring(f, state);
            currentComponent = null;
        } else if("MenuCommandRenderer".equals(f.aZ())) {
            onMenuCommandRendererRestoring(f, state);
            currentComponent = null;
        } else if("SettingsForm".equals(f.aZ())) {
            onSettingsFormRestoring(f, state);
            currentComponent = null;
        } else if("TableContainer".equals(f.aZ())) {
            onTableContainerRestoring(f, state);
            currentComponent = null;
        } else if("CertainValueDialog".equals(f.aZ())) {
            onCertainValueDialogRestoring(f, state);
            currentComponent = null;
        } else if("FunctionContainer".equals(f.aZ())) {
            onFunctionContainerRestoring(f, state);
            currentComponent = null;
        } else if("FunctionsForm".equals(f.aZ())) {
            onFunctionsFormRestoring(f, state);
            currentComponent = null;
        } else if("ProcessDialog".equals(f.aZ())) {
            onProcessDialogRestoring(f, state);
            currentComponent = null;
        } else if("Main".equals(f.aZ())) {
            onMainRestoring(f, state);
            currentComponent = null;
        } else if("ErrorDialog".equals(f.aZ())) {
            onErrorDialogRestoring(f, state);
            currentComponent = null;
        } else if("IntervalResultDialog".equals(f.aZ())) {
            onIntervalResultDialogRestoring(f, state);
            currentComponent = null;
        } else if("HelpForm".equals(f.aZ())) {
            onHelpFormRestoring(f, state);
            currentComponent = null;
        } else if("DerivativesDialog".equals(f.aZ())) {
            onDerivativesDialogRestoring(f, state);
            currentComponent = null;
        } else if("ResultDialog".equals(f.aZ())) {
            onResultDialogRestoring(f, state);
            currentComponent = null;
        } else if("IntegralDialog".equals(f.aZ())) {
            onIntegralDialogRestoring(f, state);
            currentComponent = null;
        } else if("ValueTableIntervalDialog".equals(f.aZ())) {
            onValueTableIntervalDialogRestoring(f, state);
            currentComponent = null;
        } else if("ValueTableDialog".equals(f.aZ())) {
            onValueTableDialogRestoring(f, state);
            currentComponent = null;
        } else if("MenuList".equals(f.aZ())) {
            onMenuListRestoring(f, state);
            currentComponent = null;
        } else if("AboutForm".equals(f.aZ())) {
            onAboutFormRestoring(f, state);
            currentComponent = null;
        }
        
    }
    
    /**
     * Each hook in this group gets the same table the dispatcher received, under the parameter
     * name h. It is called only after super.a has run.
     */
    protected void onAboutDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onAdDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onDiscontinuousDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onMenuCommandRendererRestoring(o f, Hashtable h) {
        
    }
    
    protected void onSettingsFormRestoring(o f, Hashtable h) {
        
    }
    
    protected void onTableContainerRestoring(o f, Hashtable h) {
        
    }
    
    protected void onCertainValueDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onFunctionContainerRestoring(o f, Hashtable h) {
        
    }
    
    protected void onFunctionsFormRestoring(o f, Hashtable h) {
        
    }
    
    protected void onProcessDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onMainRestoring(o f, Hashtable h) {
        
    }
    
    protected void onErrorDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onIntervalResultDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onHelpFormRestoring(o f, Hashtable h) {
        
    }
    
    protected void onDerivativesDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onResultDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onIntegralDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onValueTableIntervalDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onValueTableDialogRestoring(o f, Hashtable h) {
        
    }
    
    protected void onMenuListRestoring(o f, Hashtable h) {
        
    }
    
    protected void onAboutFormRestoring(o f, Hashtable h) {
        
    }
    
    

    @Override
    protected boolean a(t c) {
        // The list's aZ() string is read once. "ResultList" and "MultiList" go to their own
        // checks, while any other string, or null, falls back to super.a(c).
        String id = c.aZ();
        // For a list whose aZ() is "ResultList", the answer is exactly isResultListHandled(c),
        // which is false unless overridden. The base class's a is not consulted for that list, so
        // the hook replaces the base answer rather than adding to it.
        return "ResultList".equals(id) ? isResultListHandled(c) : "MultiList".equals(id) ? isMultiListHandled(c) : super.a(c);
    }
    
    /**
     * Returning true reports the ResultList as handled. The default false is returned in place of
     * super.a(c), not combined with it.
     */
    protected boolean isResultListHandled(t c) {
        return false;
    }
    /**
     * Same rule for a list whose aZ() is "MultiList". That literal is also paired with the
     * MenuList parent in the action dispatcher.
     */
    protected boolean isMultiListHandled(t c) {
        return false;
    }
    

    @Override
    protected boolean a(b_2 c2) {
        // Only "FunctionsContainerList" is routed to a hook; any other aZ() value, including null,
        // gets super.a(c2).
        String id = c2.aZ();
        return "FunctionsContainerList".equals(id) ? isFunctionsContainerListHandled(c2) : super.a(c2);
    }
    
    /**
     * Returning true here replaces the base class's answer for the FunctionsContainerList, as with
     * the list hooks above.
     */
    protected boolean isFunctionsContainerListHandled(b_2 c2) {
        return false;
    }
    

    @Override
    protected void a(g_2 sourceComponent, com.codename1.e.b.a_2 source) {
        // The i that c(sourceComponent) returns supplies the parent string. When it is null, the
        // method ends and no action hook runs.
        i parent = c(sourceComponent);
        if(parent != null) {
            String pId = parent.aZ();
            // If the source's Z().r() is an object whose class is a subclass of i, rather than
            // exactly i, matching uses that object instead of the source. That object is also what
            // the hook receives as c. An exact i leaves the source unchanged, because getClass
            // compares exact classes.
            i parentCont = sourceComponent.Z().r();
            if(parentCont != null && parentCont.getClass() != i.class) {
                sourceComponent = sourceComponent.Z().r();
            }
            // A parent whose aZ() is null dispatches nothing, since every branch below calls
            // equals on pId.
            if(pId != null) {
            // Each branch matches the pair (parent string, component string). The first match
            // calls its hook and returns, so later branches are never tried. The same component
            // string routes differently by parent: "Button" goes to onAboutDialogButtonAction
            // under AboutDialog, and to onErrorDialogButtonAction under ErrorDialog.
            if(pId.equals("AboutDialog") && "Button".equals(sourceComponent.aZ())) {
                        onAboutDialogButtonAction(sourceComponent, source);
                        return;
            } else if(pId.equals("DiscontinuousDialog") && "TextArea".equals(sourceComponent.aZ())) {
                        onDiscontinuousDialogTextAreaAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("DiscontinuousDialog") && "OkButton".equals(sourceComponent.aZ())) {
                        onDiscontinuousDialogOkButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("MenuCommandRenderer") && "MenuButton".equals(sourceComponent.aZ())) {
                        onMenuCommandRendererMenuButtonAction(sourceComponent, source);
                        return;
            } else if(pId.equals("SettingsForm") && "RadioButtonEnglish".equals(sourceComponent.aZ())) {
                        onSettingsFormRadioButtonEnglishAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("SettingsForm") && "RadioButtonFrench".equals(sourceComponent.aZ())) {
                        onSettingsFormRadioButtonFrenchAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("SettingsForm") && "RadioButtonGerman".equals(sourceComponent.aZ())) {
                        onSettingsFormRadioButtonGermanAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("SettingsForm") && "RadioButtonSpanish".equals(sourceComponent.aZ())) {
                        onSettingsFormRadioButtonSpanishAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("SettingsForm") && "VibrateCheckBox".equals(sourceComponent.aZ())) {
                        onSettingsFormVibrateCheckBoxAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("CertainValueDialog") && "UserInputTextField".equals(sourceComponent.aZ())) {
                        onCertainValueDialogUserInputTextFieldAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("CertainValueDialog") && "CalculateButton".equals(sourceComponent.aZ())) {
                        onCertainValueDialogCalculateButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("CertainValueDialog") && "CancelButton".equals(sourceComponent.aZ())) {
                        onCertainValueDialogCancelButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("FunctionContainer") && "CheckBox".equals(sourceComponent.aZ())) {
                        onFunctionContainerCheckBoxAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("FunctionsForm") && "FunctionsContainerList".equals(sourceComponent.aZ())) {
                        onFunctionsFormFunctionsContainerListAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("FunctionsForm") && "FunctionsPlotButton".equals(sourceComponent.aZ())) {
                        onFunctionsFormFunctionsPlotButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("FunctionsForm") && "IntersectionsButton".equals(sourceComponent.aZ())) {
                        onFunctionsFormIntersectionsButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("FunctionsForm") && "DeleteButton".equals(sourceComponent.aZ())) {
                        onFunctionsFormDeleteButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("FunctionsForm") && "BackButton".equals(sourceComponent.aZ())) {
                        onFunctionsFormBackButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "acButton".equals(sourceComponent.aZ())) {
                        onMainAcButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "FunctionTextArea".equals(sourceComponent.aZ())) {
                        onMainFunctionTextAreaAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "plotButton".equals(sourceComponent.aZ())) {
                        onMainPlotButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "dfxButton".equals(sourceComponent.aZ())) {
                        onMainDfxButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "lParanthesesButton".equals(sourceComponent.aZ())) {
                        onMainLParanthesesButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "rParanthesesButton".equals(sourceComponent.aZ())) {
                        onMainRParanthesesButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "cButton".equals(sourceComponent.aZ())) {
                        onMainCButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "sevenButton".equals(sourceComponent.aZ())) {
                        onMainSevenButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "eightButton".equals(sourceComponent.aZ())) {
                        onMainEightButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "nineButton".equals(sourceComponent.aZ())) {
                        onMainNineButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "fourButton".equals(sourceComponent.aZ())) {
                        onMainFourButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "fiveButton".equals(sourceComponent.aZ())) {
                        onMainFiveButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "sixButton".equals(sourceComponent.aZ())) {
                        onMainSixButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "oneButton".equals(sourceComponent.aZ())) {
                        onMainOneButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "twoButton".equals(sourceComponent.aZ())) {
                        onMainTwoButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "threeButton".equals(sourceComponent.aZ())) {
                        onMainThreeButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "pointButton".equals(sourceComponent.aZ())) {
                        onMainPointButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "ceroButton".equals(sourceComponent.aZ())) {
                        onMainCeroButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "xButton".equals(sourceComponent.aZ())) {
                        onMainXButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "powButton".equals(sourceComponent.aZ())) {
                        onMainPowButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "sqrtButton".equals(sourceComponent.aZ())) {
                        onMainSqrtButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "multiplyButton".equals(sourceComponent.aZ())) {
                        onMainMultiplyButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "divideButton".equals(sourceComponent.aZ())) {
                        onMainDivideButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "plusButton".equals(sourceComponent.aZ())) {
                        onMainPlusButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "minusButton".equals(sourceComponent.aZ())) {
                        onMainMinusButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "calcButton".equals(sourceComponent.aZ())) {
                        onMainCalcButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "sinButton".equals(sourceComponent.aZ())) {
                        onMainSinButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "cosButton".equals(sourceComponent.aZ())) {
                        onMainCosButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "tanButton".equals(sourceComponent.aZ())) {
                        onMainTanButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "cotButton".equals(sourceComponent.aZ())) {
                        onMainCotButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "sinhButton".equals(sourceComponent.aZ())) {
                        onMainSinhButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "coshButton".equals(sourceComponent.aZ())) {
                        onMainCoshButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "tanhButton".equals(sourceComponent.aZ())) {
                        onMainTanhButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "cothButton".equals(sourceComponent.aZ())) {
                        onMainCothButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "asinButton".equals(sourceComponent.aZ())) {
                        onMainAsinButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "acosButton".equals(sourceComponent.aZ())) {
                        onMainAcosButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "atanButton".equals(sourceComponent.aZ())) {
                        onMainAtanButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "lnButton".equals(sourceComponent.aZ())) {
                        onMainLnButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "gradButton".equals(sourceComponent.aZ())) {
                        onMainGradButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "rButton".equals(sourceComponent.aZ())) {
                        onMainRButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "eButton".equals(sourceComponent.aZ())) {
                        onMainEButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("Main") && "piButton".equals(sourceComponent.aZ())) {
                        onMainPiButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("ErrorDialog") && "Button".equals(sourceComponent.aZ())) {
                        onErrorDialogButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("IntervalResultDialog") && "FromIntervalTextField".equals(sourceComponent.aZ())) {
                        onIntervalResultDialogFromIntervalTextFieldAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("IntervalResultDialog") && "ToIntervalTextField".equals(sourceComponent.aZ())) {
                        onIntervalResultDialogToIntervalTextFieldAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("IntervalResultDialog") && "CalculateButton".equals(sourceComponent.aZ())) {
                        onIntervalResultDialogCalculateButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("IntervalResultDialog") && "CancelButton".equals(sourceComponent.aZ())) {
                        onIntervalResultDialogCancelButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("HelpForm") && "TextArea".equals(sourceComponent.aZ())) {
                        onHelpFormTextAreaAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("HelpForm") && "Button".equals(sourceComponent.aZ())) {
                        onHelpFormButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("DerivativesDialog") && "fxTextArea".equals(sourceComponent.aZ())) {
                        onDerivativesDialogFxTextAreaAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("DerivativesDialog") && "dxTextArea".equals(sourceComponent.aZ())) {
                        onDerivativesDialogDxTextAreaAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("DerivativesDialog") && "ddxTextArea".equals(sourceComponent.aZ())) {
                        onDerivativesDialogDdxTextAreaAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("DerivativesDialog") && "dddxTextArea".equals(sourceComponent.aZ())) {
                        onDerivativesDialogDddxTextAreaAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("DerivativesDialog") && "OkButton".equals(sourceComponent.aZ())) {
                        onDerivativesDialogOkButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("ResultDialog") && "ResultList".equals(sourceComponent.aZ())) {
                        onResultDialogResultListAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("ResultDialog") && "BackButton".equals(sourceComponent.aZ())) {
                        onResultDialogBackButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("ResultDialog") && "ChangeIntervalButton".equals(sourceComponent.aZ())) {
                        onResultDialogChangeIntervalButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("IntegralDialog") && "FromTextField".equals(sourceComponent.aZ())) {
                        onIntegralDialogFromTextFieldAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("IntegralDialog") && "ToTextField".equals(sourceComponent.aZ())) {
                        onIntegralDialogToTextFieldAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("IntegralDialog") && "CalculateButton".equals(sourceComponent.aZ())) {
                        onIntegralDialogCalculateButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("IntegralDialog") && "CancelButton".equals(sourceComponent.aZ())) {
                        onIntegralDialogCancelButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("ValueTableIntervalDialog") && "FromTextField".equals(sourceComponent.aZ())) {
                        onValueTableIntervalDialogFromTextFieldAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("ValueTableIntervalDialog") && "ToTextField".equals(sourceComponent.aZ())) {
                        onValueTableIntervalDialogToTextFieldAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("ValueTableIntervalDialog") && "StepwidthhTextField".equals(sourceComponent.aZ())) {
                        onValueTableIntervalDialogStepwidthTextFieldAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("ValueTableIntervalDialog") && "CalculateButton".equals(sourceComponent.aZ())) {
                        onValueTableIntervalDialogCalculateButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("ValueTableIntervalDialog") && "CancelButton".equals(sourceComponent.aZ())) {
                        onValueTableIntervalDialogCancelButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("ValueTableDialog") && "BackToCalculatorButton".equals(sourceComponent.aZ())) {
                        onValueTableDialogBackToCalculatorButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("ValueTableDialog") && "ChangeIntervalButton".equals(sourceComponent.aZ())) {
                        onValueTableDialogChangeIntervalButtonAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("MenuList") && "MultiList".equals(sourceComponent.aZ())) {
                        onMenuListMultiListAction(sourceComponent, source);
                        return;
                    } else if(pId.equals("AboutForm") && "Button".equals(sourceComponent.aZ())) {
                        // Last pair. An action whose pair matches no branch leaves both if blocks
                        // without calling any hook.
                        onAboutFormButtonAction(sourceComponent, source);
                        return;
                    }
        }
        }
    }
    
    
    /**
     * Each action hook receives the matched component, which may be the enclosing container
     * substituted above rather than the original source, and the original event. The defaults do
     * nothing, so an unhandled action has no visible effect from this class.
     */
    protected void onAboutDialogButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onDiscontinuousDialogTextAreaAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onDiscontinuousDialogOkButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMenuCommandRendererMenuButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    /**
     * Called for the SettingsForm's RadioButtonEnglish. getRadioButtonEnglish fetches a component
     * with the same literal under a given root.
     */
    protected void onSettingsFormRadioButtonEnglishAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onSettingsFormRadioButtonFrenchAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onSettingsFormRadioButtonGermanAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onSettingsFormRadioButtonSpanishAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onSettingsFormVibrateCheckBoxAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onCertainValueDialogUserInputTextFieldAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onCertainValueDialogCalculateButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onCertainValueDialogCancelButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onFunctionContainerCheckBoxAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onFunctionsFormFunctionsContainerListAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onFunctionsFormFunctionsPlotButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onFunctionsFormIntersectionsButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onFunctionsFormDeleteButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onFunctionsFormBackButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    /**
     * The hooks from here to onMainPiButtonAction all belong to the "Main" parent, each tied to
     * one button literal in the action dispatcher.
     */
    protected void onMainAcButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainFunctionTextAreaAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainPlotButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainDfxButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainLParanthesesButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainRParanthesesButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainCButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainSevenButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainEightButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainNineButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainFourButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainFiveButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainSixButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainOneButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainTwoButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainThreeButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainPointButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainCeroButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainXButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainPowButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainSqrtButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainMultiplyButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainDivideButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainPlusButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainMinusButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    /**
     * Called for "calcButton" under "Main"; getCalcButton uses the same literal.
     */
    protected void onMainCalcButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainSinButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainCosButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainTanButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainCotButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainSinhButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainCoshButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainTanhButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainCothButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainAsinButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainAcosButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainAtanButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainLnButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainGradButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainRButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainEButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onMainPiButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onErrorDialogButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onIntervalResultDialogFromIntervalTextFieldAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onIntervalResultDialogToIntervalTextFieldAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    /**
     * Reached only for a "CalculateButton" whose parent's aZ() is "IntervalResultDialog". The
     * buttons with that literal in the other three dialogs go to their own hooks.
     */
    protected void onIntervalResultDialogCalculateButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onIntervalResultDialogCancelButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onHelpFormTextAreaAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onHelpFormButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onDerivativesDialogFxTextAreaAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onDerivativesDialogDxTextAreaAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onDerivativesDialogDdxTextAreaAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onDerivativesDialogDddxTextAreaAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onDerivativesDialogOkButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    /**
     * Called when the action source is the "ResultList" under "ResultDialog". The same list is
     * separately checked by a(t) through isResultListHandled.
     */
    protected void onResultDialogResultListAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onResultDialogBackButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onResultDialogChangeIntervalButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onIntegralDialogFromTextFieldAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onIntegralDialogToTextFieldAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onIntegralDialogCalculateButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onIntegralDialogCancelButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onValueTableIntervalDialogFromTextFieldAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onValueTableIntervalDialogToTextFieldAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    /**
     * The name has a single h, but the dispatcher calls it for a component whose aZ() is
     * "StepwidthhTextField" under ValueTableIntervalDialog.
     */
    protected void onValueTableIntervalDialogStepwidthTextFieldAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onValueTableIntervalDialogCalculateButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onValueTableIntervalDialogCancelButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onValueTableDialogBackToCalculatorButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    protected void onValueTableDialogChangeIntervalButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    /**
     * Receives the MenuList's MultiList. As with every action hook, c may be an enclosing subclass
     * of i instead of the list itself, depending on the substitution step in the dispatcher.
     */
    protected void onMenuListMultiListAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    /**
     * Last hook in the dispatcher's order, called for "Button" under "AboutForm". A "Button" under
     * AboutDialog never gets here, because its earlier branch returns first.
     */
    protected void onAboutFormButtonAction(g_2 c, com.codename1.e.b.a_2 event) {
        
    }
    
    
    
}
