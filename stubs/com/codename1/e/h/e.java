/*
 * Stand-in for the framework's view builder. It builds the views of the resources (see d) by
 * name: an element's tag is the type registered with a(String, Class), its attributes give the
 * component's name, text, title (forms), layout ("border", "flow", "grid:N" or a column) and place
 * in a border layout ("at"); <Command id name action back> children give a form its commands, or a
 * button the command it fires. An action names the form or dialog to show, or "exit".
 */
package com.codename1.e.h;

import com.codename1.e.f_2;
import com.codename1.e.g_2;
import com.codename1.e.i;
import com.codename1.e.o;
import com.codename1.e.t;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Set;
import java.util.WeakHashMap;
import javax.swing.ButtonGroup;
import org.w3c.dom.Element;

public class e {
    private static final HashMap<String, Class> types = new HashMap<>();
    private final Set<g_2> views = Collections.newSetFromMap(new WeakHashMap<>());
    private final HashMap<f_2, String> actions = new HashMap<>();
    private d resources;

    public static void a(String type, Class c) {
        types.put(type, c);
    }

    public d b() {
        return resources;
    }

    public void a(d res) {
        resources = res;
    }

    /** The path of the open resources; views are built from the resources themselves. */
    public void c(String path) {
    }

    public i a(String resPath, String name) {
        try {
            if (resources == null) resources = resPath.endsWith(".res") ? d.d(resPath) : d.c(resPath);
        } catch (java.io.IOException ex) {
            throw new IllegalStateException(ex);
        }
        return a(resources, name);
    }

    public i a(d res, String name) {
        i root = (i) build(res.view(name), new ButtonGroup());
        views.add(root);
        b(root);
        return root;
    }

    /** Builds the named form or dialog and shows it, calling the navigation hooks around it. */
    public i a(String name, f_2 source) {
        o left = com.codename1.e.l.c().current();
        o form = (o) a(resources, name);
        if (left != null) d(left);
        e(form);
        form.bF();
        f(form);
        return form;
    }

    public g_2 a(String name, g_2 root) {
        if (name.equals(root.aZ())) return root;
        if (root instanceof i) {
            for (int n = 0; n < ((i) root).bs(); n++) {
                g_2 found = a(name, ((i) root).e(n));
                if (found != null) return found;
            }
        }
        return null;
    }

    public i c(g_2 component) {
        for (g_2 c = component; c != null; c = c.Z()) {
            if (views.contains(c)) return (i) c;
        }
        return null;
    }

    private g_2 build(Element element, ButtonGroup group) {
        g_2 c;
        try {
            Class type = types.get(element.getTagName());
            try {
                c = (g_2) type.getConstructor(String.class).newInstance(element.getAttribute("text"));
            } catch (NoSuchMethodException noText) {
                c = (g_2) type.getConstructor().newInstance();
                if (c instanceof com.codename1.e.ad) ((com.codename1.e.ad) c).b(element.getAttribute("text"));
            }
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(element.getTagName(), ex);
        }
        final g_2 component = c;
        component.setName(element.getAttribute("name"));
        if (element.hasAttribute("at")) component.peer.putClientProperty("at", element.getAttribute("at"));
        if (component instanceof com.codename1.e.y) group.add((javax.swing.AbstractButton) component.peer);
        if (component instanceof o) {
            ((o) component).b(element.getAttribute("title"));
            ((o) component).e(ev -> command(ev));
        }
        if (component instanceof i && element.hasAttribute("layout")) ((i) component).setLayout(element.getAttribute("layout"));
        component.addActionListener(ev -> a(component, ev));
        for (Element child : d.elements(element, null)) {
            if (!child.getTagName().equals("Command")) {
                ((i) component).n(build(child, group));
                continue;
            }
            f_2 command = new f_2(child.getAttribute("name"), Integer.parseInt(child.getAttribute("id")));
            actions.put(command, child.getAttribute("action"));
            if (component instanceof com.codename1.e.a_2) {
                ((com.codename1.e.a_2) component).setCommand(command);
                continue;
            }
            ((o) component).f(command);
            if (child.hasAttribute("back")) ((o) component).d(command);
        }
        return component;
    }

    private void command(com.codename1.e.b.a_2 ev) {
        f_2 command = (f_2) ev.d();
        a(ev, command);
        String action = actions.get(command);
        if (ev.isConsumed() || action == null || action.isEmpty()) return;
        if (action.equals("exit")) com.codename1.e.l.c().exit();
        else a(action, command);
    }

    protected void a(g_2 component, com.codename1.e.b.a_2 ev) {
    }

    protected void a(com.codename1.e.b.a_2 ev, f_2 command) {
    }

    protected void d(o f) {
    }

    protected void e(o f) {
    }

    protected void f(o f) {
    }

    protected void b(i c) {
    }

    protected void c(i c) {
    }

    protected void f(String formName) {
    }

    protected Hashtable b(o f) {
        return new Hashtable();
    }

    protected void a(o f, Hashtable state) {
    }

    protected boolean a(t list) {
        return false;
    }

    protected boolean a(com.codename1.e.e.b_2 list) {
        return false;
    }
}
