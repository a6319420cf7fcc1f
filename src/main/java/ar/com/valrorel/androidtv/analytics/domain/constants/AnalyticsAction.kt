/*
 * Defines analytics action values, each overriding toString, so string conversion gives the
 * reported text such as "Btn_Click" while name() still returns the constant name such as
 * "BUTTON_CLICK".
 */
package ar.com.valrorel.androidtv.analytics.domain.constants

enum class AnalyticsAction {
    ACTION_LABEL {
        override fun toString(): String = "Action"
    },
    ADD {
        override fun toString(): String = "Add"
    },
    BUTTON_CLICK {
        override fun toString(): String = "Btn_Click"
    },
    CONTENT_SELECTED {
        override fun toString(): String = "Content_selected"
    },
    EDIT {
        override fun toString(): String = "Edit"
    },
    /**
     * Converts to "Item", the same text as AnalyticsLabel.ITEM_SELECTED, so the two values are
     * indistinguishable.
     */
    ITEM_SELECTED {
        override fun toString(): String = "Item"
    },
    LOGIN {
        override fun toString(): String = "Login"
    },
    SELECT {
        override fun toString(): String = "Select"
    },
    NEXT_EPISODE {
        override fun toString(): String = "Next_Episode"
    }
}
