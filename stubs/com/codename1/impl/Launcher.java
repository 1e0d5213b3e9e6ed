/*
 * Stand-in for the host that runs the program: it opens one phone-sized window and calls the
 * lifecycle's init(null) and start(), stop() when the window is minimised and start() again when
 * it is restored.
 */
package com.codename1.impl;

import calc.CalculatorApp;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class Launcher {
    public static void main(String[] args) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CalculatorApp app = new CalculatorApp();
            JFrame frame = new JFrame("Calculator");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(360, 640);
            frame.setLocationRelativeTo(null);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowIconified(WindowEvent e) {
                    app.stop();
                }

                @Override
                public void windowDeiconified(WindowEvent e) {
                    app.start();
                }
            });
            frame.setVisible(true);
            com.codename1.e.l.c().open(frame);
            app.init(null);
            app.start();
        });
    }
}
