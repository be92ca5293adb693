/*
 * Static helpers shared by the screens: formatting of exercise and plan names, today's date in two
 * forms, a short toast, and intents for sharing the app and for opening its store and developer
 * pages. The intent builders read AppConstants.appContext, so they work only after App.onCreate
 * has set it.
 */
package com.obbetix.height.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.women.workout.fitness.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AppUtils {

    /** "jumping jacks" → "Jumping Jacks"; null stays null. */
    public static String capitalizeWords(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            // A character is upper-cased when it comes first or follows whitespace, and every
            // other character is kept as is: "push  up" gives "Push  Up" with both spaces, and
            // "ABS" stays "ABS".
            result.append(startOfWord ? Character.toUpperCase(c) : c);
            startOfWord = Character.isWhitespace(c);
        }
        return result.toString();
    }

    /** A stored key such as "21_days_plan" as words: "21 days plan". */
    public static String toDisplayText(String key) {
        return key == null ? "" : key.replace('_', ' ');
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Today's midnight in millis, the key of today's unique day row. */
    public static long getTodayMillis() {
        Calendar today = Calendar.getInstance();
        // Clearing hour through millisecond in the default time zone gives the same value for any
        // moment of the same local day.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    /** Today as yyyy-MM-dd, the form the streak query compares. */
    public static String getTodayDate() {
        // Locale.US keeps the digits ASCII whatever the device language, so the text compares
        // equal to dates written with the same pattern.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
    }

    public static Intent createShareIntent() {
        Context context = AppConstants.appContext;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_share_text_intent) + "\n"
                + AppConstants.PLAY_STORE_APP_URL + context.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK lets the chooser be started from a non-activity context such as
        // the application one.
        return Intent.createChooser(share, context.getString(R.string.app_name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent createOpenStoreIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.PLAY_STORE_APP_URL
                + AppConstants.appContext.getPackageName()));
    }

    public static Intent createDeveloperPageIntent() {
        // Uri.encode escapes spaces and other reserved characters in the app name so it fits the
        // query parameter.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.DEVELOPER_PAGE_URL
                + Uri.encode(AppConstants.appContext.getString(R.string.app_name))));
    }
}
