package com.quasanex.app.huov7.model;

/**
 * A label of a game in a topic grid or a topic's activity games: its name and its text and
 * background colors (hex without '#'), as a game's type tags carry them.
 */
public class SpecialLableBean {
    private String name;
    private String font_color;
    private String bg_color;

    public String getName() {
        return name;
    }

    /**
     * The colors lack the '#', so prepend it before parsing them as colors.
     */
    public String getFont_color() {
        return font_color;
    }

    public String getBg_color() {
        return bg_color;
    }
}
