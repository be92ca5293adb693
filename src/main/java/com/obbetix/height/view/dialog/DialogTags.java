package com.obbetix.height.view.dialog;

/**
 * Fragment tags of the app's dialogs.
 */
public class DialogTags {
    public static final String EXERCISE_DETAIL = "exercise_detail";
}
