package ar.com.valrorel.androidtv.profiles

/**
 * Definition of the toast messages associated with the profiles Management
 */
enum class TypeToastProfile {
    /**
     * Takes place when a new profile name is saved successfully
     */
    TOAST_ADD_SUCCESS,

    /**
     * Defines that there was an error trying to save a new profile name
     */
    TOAST_ADD_ERROR,

    /**
     * Defines that the operation to edit the name of a profile was successful
     */
    TOAST_EDIT_SUCCESS,

    /**
     * Defines that the operation to edit the name of a profile encountered some errors
     */
    TOAST_EDIT_ERROR,

    /**
     * Defines when the system return some error when is trying to delete a profile of an account
     */
    TOAST_DELETE_ERROR,

    /**
     * Separates the representation when this enum is used and specify none of the above
     */
    TOAST_NONE
}
