/*
 * Web addresses that the settings dialog in CustomUtils shares or opens for viewing.
 */
package com.ralrivel.stackbounce.Others;

public class Constants {
    public static final String APP_DOWNLOAD_URL = "https://games.example/urls/?q=stackbounce_download",
            APP_PRIVACY_URL = "https://games.example/urls/?q=stackbounce_privacy",
            MORE_GAMES_URL = "https://games.example/urls/?q=stackbounce_more_games";
}
