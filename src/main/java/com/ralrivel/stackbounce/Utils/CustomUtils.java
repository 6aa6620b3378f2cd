/*
 * Groups static helpers for display formatting, keyboard and view toggling, system bar styling and
 * immersive mode, sound playback, device identity and dialogs. Every dialog is built by
 * getCustomDialog, so all share one style, full width and immersive flags. Settings, ticket and
 * alert dialogs are static one-shots, while a DialogUtils instance owns one reusable loading
 * dialog.
 */
package com.ralrivel.stackbounce.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.ralrivel.stackbounce.Others.Constants;
import com.ralrivel.stackbounce.R;
import com.ralrivel.stackbounce.databinding.DialogAlertBinding;
import com.ralrivel.stackbounce.databinding.DialogSettingsBinding;
import com.ralrivel.stackbounce.databinding.DialogTicketsAddedBinding;

import java.util.Objects;

public class CustomUtils {
    public static class FormattingUtils {
        /**
         * Shortens counts for display: 123456789 gives "123M" with the fraction cut off, 1500000
         * gives "1.5M", 2000000 gives "2.0M" then "2M", and 12345 gives "12.3K". Values below
         * 10000, negatives included, print in full.
         */
        @SuppressLint("DefaultLocale")
        public static String formatNumber(long number) {
            if (number >= 100000000) {
                return String.format("%dM", number / 1000000);
            } else if (number >= 1000000) {
                // %.1f rounds, so 99999999 becomes "100.0M" and then "100M"; likewise 999999
                // prints as "1000K".
                return String.format("%.1fM", number / 1e6).replace(".0", "");
            } else if (number >= 10000) {
                return String.format("%.1fK", number / 1e3).replace(".0", "");
            } else {
                return String.valueOf(number);
            }
        }
    }

    public static class UIUtils {
        /**
         * With no focused view, a new unattached View supplies the window token; requireNonNull
         * throws if the input service is unavailable.
         */
        public static void hideKeyboard(Activity activity) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        /**
         * Fades showView in and sets every hide view to GONE, which also removes it from layout.
         * Passing no hide views, or a null array, only shows; a null element throws.
         */
        public static void toggleViews(Context context, View showView, View... hideViews) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_in);
            showView.startAnimation(animation);
            showView.setVisibility(View.VISIBLE);
            if (hideViews == null) {
                return;
            }
            for (View view : hideViews) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static class SystemUIUtils {
        /**
         * The platform ignores a navigation bar color while the translucent flag is set.
         * setSystemUiVisibility replaces all flags, so any immersive mode set earlier is dropped.
         */
        public static void changeNavBarColor(Activity activity, int color) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setNavigationBarColor(color);
        }

        public static void changeStatusBarColor(Activity activity, int color) {
            // A status bar color takes effect only with system bar backgrounds drawn and the
            // translucent flag off, hence both flag changes come before the color.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }

        public static void hideNavBar(Activity activity) {
            // Sticky immersive lets a swipe reveal the bar briefly before it hides again.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        public static void hideSystemUI(Activity activity) {
            // The LAYOUT flags keep content laid out as if the bars were absent, so it does not
            // shift when they appear or vanish.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        public static void showSystemUI(Activity activity) {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag set by the hide methods
            // before restoring the bar colors.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,R.color.colorPrimaryVariant));
            activity.getWindow().setNavigationBarColor(Color.BLACK);
        }
    }
    public static class SoundUtils {
        public static void playSound(Context context, int soundResId) {
            // MediaPlayer.create returns null when the resource cannot be prepared, and start then
            // throws; each call makes a new player.
            MediaPlayer mediaPlayer = MediaPlayer.create(context, soundResId);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaCompletionListener());
        }

        public static void playSoundIfEnabled(Context context, int soundResId,boolean soundEnabled) {
            if (soundEnabled) {
                playSound(context, soundResId);
            }
        }
    }
    public static class DeviceUtils {
        /**
         * UserManager sends this ANDROID_ID to the database as the user id.
         */
        @SuppressLint("HardwareIds")
        public static String getDeviceId(Context context) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        public static String getDeviceName() {
            return Build.MODEL;
        }
    }
    public static class DialogUtils {
        /**
         * Created once per instance, not cancelable, and reused by showLoading and dismissLoading.
         */
        private final Dialog dialogLoading;
        public DialogUtils(Context context) {
            // initialize loading dialog
            View viewLoading = LayoutInflater.from(context).inflate(R.layout.dialog_loading,null);
            dialogLoading = getCustomDialog(context, viewLoading, false);
        }
        /**
         * Never returns null: if sizing or flag setup throws, the error is logged and the dialog
         * is returned as it stands, possibly still cancelable. The immersive flags keep the bars
         * hidden while the dialog shows.
         */
        public static Dialog getCustomDialog(Context context, View contentView, boolean cancelable) {
            Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.setContentView(contentView);
            try {
                Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
                dialog.setCancelable(cancelable);
            } catch (Exception e) {
                ExceptionManager.logException(e);
            }
            return dialog;
        }

        private static void closeSettingsDialog(Dialog dialog, View view) {
            dialog.dismiss();
        }

        /**
         * Sends the download link as plain text through ACTION_SEND, then dismisses the dialog;
         * startActivity throws ActivityNotFoundException if no app accepts it.
         */
        private static void sendGameLink(Activity activity, Dialog dialog, View view) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey, check out this awesome game at :" + Constants.APP_DOWNLOAD_URL);
            intent.setType("text/plain");
            activity.startActivity(intent);
            dialog.dismiss();
        }

        /**
         * Opens the address in whichever app handles ACTION_VIEW for it, then closes the dialog.
         */
        private static void launchMoreGames(Activity activity, Dialog dialog, View view) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.MORE_GAMES_URL)));
            dialog.dismiss();
        }

        private static void launchPrivacyPolicy(Activity activity, Dialog dialog, View view) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.APP_PRIVACY_URL)));
            dialog.dismiss();
        }

        /**
         * The dialog is dismissed before finishing, so it is not left on the closing activity's
         * window.
         */
        private static void finishApp(Dialog dialog, Activity activity, View view) {
            dialog.dismiss();
            activity.finish();
        }

        private static void closeTicketsDialog(Dialog dialog, View view) {
            dialog.dismiss();
        }

        private static void closeAlertDialog(Dialog dialog, View view) {
            dialog.dismiss();
        }

        /**
         * Cancelable, so back also closes it. Share, more games and privacy get
         * ActivityClickListener codes 0, 1 and 2, exit uses the dialog-first constructor, and
         * close uses DialogClickListener code 0.
         */
        public static void showSettingsDialog(Activity activity) {
            DialogSettingsBinding binding = DialogSettingsBinding.inflate(LayoutInflater.from(activity));
            Dialog dialog = getCustomDialog(activity,binding.getRoot(),true);

            binding.btnShare.setOnClickListener(new ActivityClickListener(activity,0,dialog));
            binding.btnMoreGames.setOnClickListener(new ActivityClickListener(activity,1,dialog));
            binding.btnPrivacy.setOnClickListener(new ActivityClickListener(activity,2,dialog));
            binding.btnExit.setOnClickListener(new ActivityClickListener(dialog,activity));
            binding.btnClose.setOnClickListener(new DialogClickListener(dialog,0));

            dialog.show();
        }

        /**
         * Public forwarders like this pass their arguments unchanged to the private helper of
         * matching purpose.
         */
        public static void dismissSettingsDialog(Dialog dialog, View view) {
            closeSettingsDialog(dialog, view);
        }

        public static void shareGameLink(Activity activity, Dialog dialog, View view) {
            sendGameLink(activity, dialog, view);
        }

        public static void openMoreGames(Activity activity, Dialog dialog, View view) {
            launchMoreGames(activity, dialog, view);
        }

        public static void openPrivacyPolicy(Activity activity, Dialog dialog, View view) {
            launchPrivacyPolicy(activity, dialog, view);
        }

        public static void exitApp(Activity activity, Dialog dialog, View view) {
            finishApp(dialog, activity, view);
        }

        /**
         * Not cancelable, so back does not close it; confirm gets DialogClickListener code 1, and
         * the reward sound starts before the dialog shows.
         */
        public static void showTicketsDialog(Context context, String title, String description, boolean soundEnabled) {
            DialogTicketsAddedBinding binding = DialogTicketsAddedBinding.inflate(LayoutInflater.from(context));
            Dialog dialog = getCustomDialog(context,binding.getRoot(),false);

            if(dialog == null) return;
            binding.txtTitle.setText(title);
            binding.txtDescription.setText(description);

            binding.btnConfirm.setOnClickListener(new DialogClickListener(dialog,1));

            // play reward sound
            CustomUtils.SoundUtils.playSoundIfEnabled(context, R.raw.bonus_coins,soundEnabled);

            dialog.show();
        }

        public static void dismissTicketsDialog(Dialog dialog, View view) {
            closeTicketsDialog(dialog, view);
        }

        /**
         * isReward picks both the icon and the sound. The dialog is not cancelable, and confirm
         * gets DialogClickListener code 2.
         */
        public static void showAlertDialog(Context context, String title, String description, boolean isReward, boolean soundEnabled) {
            DialogAlertBinding binding = DialogAlertBinding.inflate(LayoutInflater.from(context));
            Dialog dialog = getCustomDialog(context,binding.getRoot(),false);

            if(dialog == null) return;
            binding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context,isReward ? R.drawable.ic_reward : R.drawable.ic_warning));
            binding.txtTitle.setText(title);
            binding.txtDescription.setText(description);

            binding.btnConfirm.setOnClickListener(new DialogClickListener(dialog,2));

            // play sound
            CustomUtils.SoundUtils.playSoundIfEnabled(context, isReward ? R.raw.bonus_coins : R.raw.game_error,soundEnabled);

            dialog.show();
        }

        public static void dismissAlertDialog(Dialog dialog, View view) {
            closeAlertDialog(dialog, view);
        }

        public void showLoading(){
            dialogLoading.show();
        }

        public void dismissLoading(){
            // The isShowing check lets callers dismiss without tracking whether showLoading was
            // called.
            if(dialogLoading.isShowing())
                dialogLoading.dismiss();
        }

    }
}
