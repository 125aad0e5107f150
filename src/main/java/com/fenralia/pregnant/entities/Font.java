package com.fenralia.pregnant.entities;

/**
 * A font that the settings offer: its shown name and its file under assets/fonts.
 */
public class Font {
    private String name;
    private String regularName;

    public Font(String name, String regularName) {
        this.name = name;
        this.regularName = regularName;
    }

    public String getName() {
        return name;
    }

    public String getRegularName() {
        return regularName;
    }
}
