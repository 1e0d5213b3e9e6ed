/*
 * Stand-in for the framework's resources. This stand-in reads a plain XML file: <theme name="...">
 * elements hold <style id="..." fg="RRGGBB" bg="RRGGBB"/> entries, and every other element under
 * the root is a view, named by its name attribute, that the view builder builds.
 */
package com.codename1.e.h;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class d {
    private final Element root;

    private d(Element root) {
        this.root = root;
    }

    public static d c(String path) throws IOException {
        return d(path + ".res");
    }

    public static d d(String path) throws IOException {
        try (InputStream in = d.class.getResourceAsStream(path)) {
            if (in == null) throw new IOException(path + " not found");
            return new d(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
            throw new IOException(e);
        }
    }

    public String[] c() {
        ArrayList<String> names = new ArrayList<>();
        for (Element theme : elements(root, "theme")) names.add(theme.getAttribute("name"));
        return names.toArray(new String[0]);
    }

    /**
     * Each style gives only its fg and bg colours, as id.fgColor and id.bgColor hex strings, so
     * this table holds none of the fonts, margins, padding or images a framework theme carries; an
     * unknown name yields an empty table.
     */
    public Hashtable g(String name) {
        Hashtable properties = new Hashtable();
        for (Element theme : elements(root, "theme")) {
            if (!theme.getAttribute("name").equals(name)) continue;
            for (Element style : elements(theme, "style")) {
                String id = style.getAttribute("id");
                if (style.hasAttribute("fg")) properties.put(id + ".fgColor", style.getAttribute("fg"));
                if (style.hasAttribute("bg")) properties.put(id + ".bgColor", style.getAttribute("bg"));
            }
        }
        return properties;
    }

    Element view(String name) {
        for (Element view : elements(root, null)) {
            if (name.equals(view.getAttribute("name")) && !view.getTagName().equals("theme")) return view;
        }
        throw new IllegalArgumentException("no view " + name);
    }

    static ArrayList<Element> elements(Element parent, String tag) {
        ArrayList<Element> found = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element && (tag == null || ((Element) nodes.item(i)).getTagName().equals(tag))) {
                found.add((Element) nodes.item(i));
            }
        }
        return found;
    }
}
