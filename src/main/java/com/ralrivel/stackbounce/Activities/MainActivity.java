/*
 * Hosts a web-based stacking game in a WebView and wraps it with a ticket and coin reward layer.
 * On creation it loads user data through UserManager, retrying every three seconds on failure,
 * then loads the game page while a splash shows its progress; three seconds after full progress it
 * swaps in the main layout and wires the home, game and withdraw screens. The page reports score,
 * level completion and game over through console messages, which drive coin awards, interstitial
 * ads every third level and the game-over dialog. Starting a game costs one ticket, extra tickets
 * come from rewarded ads within a daily limit, and coins are redeemed for vouchers on the withdraw
 * screen.
 */
package com.ralrivel.stackbounce.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrivel.stackbounce.Adapters.VouchersAdapter;
import com.ralrivel.stackbounce.Database.DatabaseOperations;
import com.ralrivel.stackbounce.Database.DatabaseResponseListeners;
import com.ralrivel.stackbounce.Interfaces.RecyclerItemClickListener;
import com.ralrivel.stackbounce.Models.VoucherModel;
import com.ralrivel.stackbounce.R;
import com.ralrivel.stackbounce.User.UserManager;
import com.ralrivel.stackbounce.Utils.AdsManager;
import com.ralrivel.stackbounce.Utils.AppInstallVerify;
import com.ralrivel.stackbounce.Utils.CustomUtils;
import com.ralrivel.stackbounce.databinding.ActivityMainBinding;
import com.ralrivel.stackbounce.databinding.DialogGameOverBinding;
import com.ralrivel.stackbounce.databinding.DialogTicketsBinding;
import com.ralrivel.stackbounce.databinding.DialogWithdrawBinding;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
public class MainActivity extends AppCompatActivity implements UserManager.UserDataChangeListener {

    private final static String GAME_URL = "https://stackbounce.h5games.usercontent.goog/v/5dbb5964-61ff-403a-a319-6941e7867309/";
    // Created in onInitialize, so it is null until onCreate has run.
    private AdsManager adsManager;
    ActivityMainBinding binding;
    private CustomUtils.DialogUtils dialogUtils;
    private UserManager userManager;
    // prevLevelScore is the game score at the last level completion, so each level's coins count
    // only points gained since then; totalCoinsWon sums coins for the current game for the
    // game-over dialog. Both are reset in startGame.
    private long prevLevelScore = 0, totalCoinsWon = 0;
    // Latest score reported by the page; set from the console callback and read when a level
    // completes or the game ends.
    long currentGameScore = 0;
    // Counts back presses on the home screen within a one-second window.
    int backPressed = 0;

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Back only acts once the main layout is visible; during the splash the press is
            // consumed and nothing happens, since the callback stays enabled.
            if (binding.layoutMain.getVisibility() == View.VISIBLE) {
                if (binding.fragHome.getRoot().getVisibility() == View.VISIBLE) {
                    // First press shows the toast, a second press before the reset finishes. Each
                    // press posts its own reset after 1000 ms, so presses at 0 ms and 600 ms exit,
                    // while presses 1.2 s apart do not.
                    backPressed++;
                    if (backPressed > 1) finish();
                    else Toast.makeText(MainActivity.this, "Press back again to exit", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(() -> backPressed = 0, 1000);
                } else if (binding.fragGame.getRoot().getVisibility() == View.VISIBLE) {
                    // Throughout this class toggleViews is called as (view to show, view to hide),
                    // so here the home screen returns and the game screen is hidden.
                    CustomUtils.UIUtils.toggleViews(MainActivity.this, binding.fragHome.getRoot(), binding.fragGame.getRoot());
                } else if (binding.fragWithdraw.getRoot().getVisibility() == View.VISIBLE) {
                    CustomUtils.UIUtils.toggleViews(MainActivity.this, binding.fragHome.getRoot(), binding.fragWithdraw.getRoot());
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.SystemUIUtils.hideNavBar(this);
        // The binding must exist before the back callback is registered and before onInitialize,
        // because both read it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        onInitialize();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the navigation bar again whenever the window regains focus, such as after a dialog
        // closes.
        if (hasFocus) {
            CustomUtils.SystemUIUtils.hideNavBar(this);
        }
    }

    @Override
    public void onUserDataChange() {
        // Called by UserManager as the change listener and once directly after the first load; the
        // ticket label always shows the count out of a fixed 10.
        binding.actionBar.txtTickets.setText(userManager.getUserTickets() + "/10");
        binding.actionBar.txtCoins.setText(CustomUtils.FormattingUtils.formatNumber(userManager.getUserCoins()));
        binding.actionBar.txtLevel.setText(CustomUtils.FormattingUtils.formatNumber(userManager.getUserLevel()));
    }

    private void onInitialize() {
        adsManager = new AdsManager(this);
        dialogUtils = new CustomUtils.DialogUtils(this);
        // The activity is passed as both the context and the UserDataChangeListener that receives
        // onUserDataChange.
        userManager = new UserManager(this, this);
        loadUserData();
    }

    private void loadUserData() {
        userManager.loadUserData((success, message) -> {
            if (success) {
                // The game page is only requested after user data loads, so score and level
                // handlers have a user to update.
                loadGame();
                onUserDataChange();
            } else {
                // Say why, and try again while the splash is shown
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                // The isDestroyed check ends the retry loop once the activity is gone.
                new Handler().postDelayed(() -> { if (!isDestroyed()) loadUserData(); }, 3000);
            }
        });
    }

    private void loadGame() {
        // JavaScript must be on for the page to run the game and emit the console messages read
        // below.
        binding.fragGame.gameWebView.getSettings().setJavaScriptEnabled(true);
        binding.fragGame.gameWebView.getSettings().setDomStorageEnabled(true);
        binding.fragGame.gameWebView.setWebChromeClient(new WebChromeClient(){

            // The game reports score, game over and level completion through console messages
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (consoleMessage.message().contains("GAMESNACKS : score sent")) {
                    String scoreString = consoleMessage.message();
                    // The score is the text after the last space, so a message ending in " 1250"
                    // sets currentGameScore to 1250.
                    scoreString = scoreString.substring(scoreString.lastIndexOf(' ') + 1);
                    String finalScoreString = scoreString;
                    // Updates are posted with runOnUiThread so they run on the UI thread together
                    // with the click handlers that read the same fields.
                    runOnUiThread(() -> currentGameScore = Long.parseLong(finalScoreString));
                } else if (consoleMessage.message().contains("game : game over")) {
                    runOnUiThread(MainActivity.this::handleGameOver);
                } else if (consoleMessage.message().contains("game : level completed")) {
                    // Every run of non-digits is removed, so all digits in the message are joined
                    // into one number; a message ending in "level completed 12" gives 12.
                    String levelString = consoleMessage.message().replaceAll("\\D+","");
                    runOnUiThread(() -> handleLevelCompletion(Integer.parseInt(levelString)));
                }
                // Returning true marks each console message as handled by this client.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.fragSplash.progressIndicator.setProgress(newProgress);
                if (newProgress == 100) {
                    // once: the page may report full progress again, or reload
                    new Handler().postDelayed(() -> { if (binding.layoutSplash.getVisibility() == View.VISIBLE) loadAllSetUps(); }, 3000);
                }
            }
        });
        binding.fragGame.gameWebView.loadUrl(GAME_URL);
    }

    final void handleGameOver() {
        // The in-game home button is hidden while the dialog is up and shown again only from the
        // dialog's home button.
        binding.fragGame.btnHome.setVisibility(View.GONE);
        // This local binding shadows the activity's field, so the activity's own views are reached
        // through this.binding below.
        DialogGameOverBinding binding = DialogGameOverBinding.inflate(getLayoutInflater());
        Dialog dialog = CustomUtils.DialogUtils.getCustomDialog(this, binding.getRoot(), false);
        // The high score changes only on a strictly greater score.
        if (currentGameScore > userManager.getUserHighScore()) {
            userManager.updateUserHighScore(currentGameScore);
        }
        binding.txtWonCoins.setText("+" + totalCoinsWon);
        binding.btnGoHome.setOnClickListener(v -> {
            dialog.dismiss();
            CustomUtils.UIUtils.toggleViews(this, this.binding.fragHome.getRoot(), this.binding.fragGame.getRoot());
            this.binding.fragGame.btnHome.setVisibility(View.VISIBLE);
        });
        // Zeroed after the high-score check; totalCoinsWon is left as is until the next startGame.
        currentGameScore = 0;
        CustomUtils.SoundUtils.playSoundIfEnabled(this, R.raw.game_over, true);
        dialog.show();
    }

    final void handleLevelCompletion(int levelScore) {
        // The stored level rises by one per completion, whatever number the page reported.
        userManager.addUserLevel(1);
        // Dividing as a double lets ceil round up partial steps of 50. Example: the previous level
        // ended at 0 and the score is now 420, so ceil(8.4) = 9, and the random 0 to 2 added next
        // gives 9 to 11 coins.
        int addedCoins = (int) Math.ceil(((double) (currentGameScore-prevLevelScore)/50));
        addedCoins += new Random().nextInt(3);
        totalCoinsWon+=addedCoins;
        userManager.addUserCoins(addedCoins);
        // Later levels measure their gain from this score.
        prevLevelScore = currentGameScore;
        CustomUtils.SoundUtils.playSoundIfEnabled(this, R.raw.bonus_coins, true);
        Toast.makeText(this, "+" + addedCoins + " Coins", Toast.LENGTH_SHORT).show();
        // Uses the page's level number, not the stored level, so an interstitial follows levels 3,
        // 6, 9 and so on; either listener outcome just clears the loading dialog.
        if (levelScore%3 == 0) {
            dialogUtils.showLoading();
            adsManager.loadInterstitialAd(new AdsManager.AdListener() {
                @Override
                public void onFailure(String message) {
                    dialogUtils.dismissLoading();
                }

                @Override
                public void onRewarded() {
                    dialogUtils.dismissLoading();
                }
            });
        }
    }

    final void loadAllSetUps() {
        // Listeners are attached only here, so home, game and withdraw buttons do nothing until
        // the splash ends.
        CustomUtils.UIUtils.toggleViews(this, binding.layoutMain, binding.layoutSplash);
        setUpHomeScreen();
        setUpGameScreen();
        setUpWithdrawScreen();
    }

    private void setUpHomeScreen() {
        // Withdrawals are only offered for installs from Google Play
        if (AppInstallVerify.isInstalledViaGooglePlay(this)) {
            // The spacer is shown and hidden together with the withdraw button so the layout
            // closes up when the button is gone.
            binding.fragHome.btnWithdraw.setVisibility(View.VISIBLE);
            binding.fragHome.spacer.setVisibility(View.VISIBLE);
        } else {
            binding.fragHome.btnWithdraw.setVisibility(View.GONE);
            binding.fragHome.spacer.setVisibility(View.GONE);
        }
        // Asked each time the main layout is set up; only a successful response with data shows
        // the dialog, and failures are ignored.
        DatabaseOperations.getDailyBonusTicket(userManager.getUserId(), new DatabaseResponseListeners.DataResponseListener() {
            @Override
            public void onSuccess(DatabaseResponseListeners.DataResponse response) {
                if (response.isSuccessful() && response.getData() != null) {
                    // The "bonus" value is read as the ticket count, and refreshUserData reloads
                    // the user so the action bar picks up the new tickets.
                    int ticketCount = Integer.parseInt(response.getData().get("bonus"));
                    userManager.refreshUserData();
                    CustomUtils.DialogUtils.showTicketsDialog(MainActivity.this, "DAILY BONUS", "You've got " + ticketCount + " tickets", true);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });

        binding.fragHome.btnPlay.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_pulse));
        binding.fragHome.btnPlay.setOnClickListener(v -> startGame());

        binding.fragHome.btnWithdraw.setOnClickListener(v -> {
            // The request starts before the screen is shown, so the list fills in when the
            // response arrives.
            loadVouchers();
            CustomUtils.UIUtils.toggleViews(this, binding.fragWithdraw.getRoot(), binding.fragHome.getRoot());
        });

        binding.fragHome.btnSettings.setOnClickListener(v -> {
            CustomUtils.DialogUtils.showSettingsDialog(this);
        });
    }

    private void setUpGameScreen() {
        binding.fragGame.btnHome.setOnClickListener(v -> CustomUtils.UIUtils.toggleViews(this, binding.fragHome.getRoot(), binding.fragGame.getRoot()));
    }

    private void setUpWithdrawScreen() {

        binding.fragWithdraw.btnGoHome.setOnClickListener(v -> CustomUtils.UIUtils.toggleViews(this, binding.fragHome.getRoot(), binding.fragWithdraw.getRoot()));

    }

    private void loadVouchers() {
        DatabaseOperations.getVouchers(userManager.getUserId(), new DatabaseResponseListeners.ListDataResponseListener<VoucherModel>() {
            @Override
            public void onSuccess(ArrayList<VoucherModel> dataList) {
                // On an empty result the adapter is not replaced, so any earlier list stays on
                // screen.
                if (!dataList.isEmpty()) {
                    binding.fragWithdraw.rvVouchers.setAdapter(new VouchersAdapter(MainActivity.this, userManager, dataList, new RecyclerItemClickListener<VoucherModel>() {
                        @Override
                        public void onItemClick(VoucherModel item, int position) {
                            // Local dialog binding; it shadows the activity's binding field inside
                            // this handler.
                            DialogWithdrawBinding binding = DialogWithdrawBinding.inflate(getLayoutInflater());
                            Dialog dialog = CustomUtils.DialogUtils.getCustomDialog(MainActivity.this, binding.getRoot(), true);
                            binding.txtTitle.setText("₹ " + item.getAmount() + " TREASURE");
                            binding.txtCoins.setText("For " + CustomUtils.FormattingUtils.formatNumber(item.getCoins()) + " Coins & " + item.getLevel() + " Stars");

                            binding.btnRedeem.setOnClickListener(v -> {
                                CustomUtils.UIUtils.hideKeyboard(MainActivity.this);
                                String upiId = binding.edtTxtUpiId.getText().toString();
                                // With an empty ID the click does nothing and the dialog stays
                                // open.
                                if (!upiId.isEmpty()) {
                                    dialog.dismiss();
                                    dialogUtils.showLoading();
                                    DatabaseOperations.withdrawCoins(userManager.getUserId(), item.getAmount(), item.getCoins(), item.getLevel(), upiId, new DatabaseResponseListeners.DataResponseListener() {
                                        @Override
                                        public void onSuccess(DatabaseResponseListeners.DataResponse response) {
                                            // On success user data and the voucher list reload at
                                            // once, while the result dialog waits 3.5 s behind the
                                            // loading dialog.
                                            if (response.isSuccessful()) {
                                                userManager.refreshUserData();
                                                loadVouchers();
                                            }
                                            new Handler().postDelayed(() -> {
                                                dialogUtils.dismissLoading();
                                                if (response.isSuccessful()) {
                                                    CustomUtils.DialogUtils.showAlertDialog(MainActivity.this, "HURRAY!!!", "Redeem successful for ₹" + item.getAmount(), true, true);
                                                } else {
                                                    CustomUtils.DialogUtils.showAlertDialog(MainActivity.this, "Oops!!!", response.getMessage(), false, true);
                                                }
                                            }, 3500);
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            // A failed request clears the loading dialog at once
                                            // and shows the message as a toast.
                                            dialogUtils.dismissLoading();
                                            Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                            dialog.show();
                        }
                    }));
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    private void startGame() {
        //check ticket count to start game
        if (userManager.getUserTickets() > 0) {
            // Resets the per-game counters before the ticket is spent and the game screen is
            // shown.
            currentGameScore = 0; prevLevelScore = 0; totalCoinsWon = 0;
            userManager.subtractUserTickets(1);
            CustomUtils.UIUtils.toggleViews(this, binding.fragGame.getRoot(), binding.fragHome.getRoot());
        } else {
            //open ticket dialog
            DialogTicketsBinding binding = DialogTicketsBinding.inflate(getLayoutInflater());
            Dialog dialog = CustomUtils.DialogUtils.getCustomDialog(this, binding.getRoot(), true);
            binding.btnWatchAd.setOnClickListener(v -> {
                dialog.dismiss();
                // The daily ad-ticket limit is checked before the ad loads and reduced only in
                // onRewarded, so a failed ad leaves the limit and tickets unchanged.
                if (userManager.getUserTodayTicketLimit() > 0) {
                    dialogUtils.showLoading();
                    adsManager.loadRewardedInterstitialAd(new AdsManager.AdListener() {
                        @Override
                        public void onFailure(String message) {
                            dialogUtils.dismissLoading();
                            Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onRewarded() {
                            dialogUtils.dismissLoading();
                            userManager.subtractUserTodayTicketLimit(1);
                            // One rewarded ad grants exactly one ticket and uses one unit of
                            // today's limit.
                            userManager.addUserTickets(1);
                            CustomUtils.DialogUtils.showTicketsDialog(MainActivity.this, "YEAH!!!", "You've got a free ticket", true);
                        }
                    });
                } else Toast.makeText(this, "Limit reached, Please try again tomorrow", Toast.LENGTH_SHORT).show();
            });
            dialog.show();
        }
    }
}
