package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

/**
 * The common gifts tab of a game's welfare page. It is the gift list of HonorGiftFragment
 * (gameGift/list, three at first and the rest on demand), which also tells the welfare page
 * whether the game has any gift at all.
 */
public class CommonGiftFragment extends HonorGiftFragment {

    public static CommonGiftFragment newInstance(String gameId) {
        CommonGiftFragment fragment = new CommonGiftFragment();
        // Only gameId is set here; the list itself and its loading are HonorGiftFragment's.
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }
}
