/* Stand-in for MRichEditor's ActionType (com.even.mricheditor), not served by any registry: only the members this app calls. */
package com.even.mricheditor;

/**
 * The rich-editor actions, each with a fixed int value (0-33).
 */
public enum ActionType {
    NONE(0), FAMILY(1), SIZE(2), LINE_HEIGHT(3), FORE_COLOR(4), BACK_COLOR(5),
    BOLD(6), ITALIC(7), UNDERLINE(8), SUBSCRIPT(9), SUPERSCRIPT(10), STRIKETHROUGH(11),
    NORMAL(12), H1(13), H2(14), H3(15), H4(16), H5(17), H6(18),
    JUSTIFY_LEFT(19), JUSTIFY_CENTER(20), JUSTIFY_RIGHT(21), JUSTIFY_FULL(22),
    ORDERED(23), UNORDERED(24), INDENT(25), OUTDENT(26),
    IMAGE(27), LINK(28), TABLE(29), LINE(30), BLOCK_QUOTE(31), BLOCK_CODE(32), CODE_VIEW(33);

    private final int value;

    ActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The action with this value, or NONE for a value no action has. */
    public static ActionType fromInteger(int value) {
        for (ActionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NONE;
    }
}
