package calc;

import com.codename1.e.l;
import com.codename1.e.o;

/**
 * Lifecycle of the program, called by the host: init once, start at the start and after every
 * stop, stop when the program goes to the background, destroy at its end.
 */
public class CalculatorApp {
    private o current;

    public void init(Object context) {
    }

    /**
     * Creates the state machine, which shows the Main form, the first time; afterwards shows again
     * the form that was current at the stop.
     */
    public void start() {
        if (current != null) {
            current.bF();
            return;
        }
        new GraphForm("/theme");
    }

    public void stop() {
        current = l.c().current();
    }

    public void destroy() {
    }
}
