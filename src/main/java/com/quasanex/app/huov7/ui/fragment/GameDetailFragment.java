/*
 * Data handed over by setGameBean and showGuessLike is stored first, then drawn only if the views
 * exist. The built flag gates every drawing step. onCreateViewLazy sets it and draws whatever was
 * stored before, and onDestroyViewLazy clears it.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameImageAdapter;
import com.quasanex.app.huov7.adapter.GameRecItemAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.MediaResource;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail tab of a game's page: the game's video and screenshots, its one-line introduction
 * and the games it is like. GameDetailActivity loads the game and the like games and hands them
 * over (setGameBean, showGuessLike), possibly before this tab is built; they are shown once it is.
 */
public class GameDetailFragment extends AutoLazyFragment {
    private GameBean gameBean;
    private List<GameBean> likeGames;
    private boolean built;

    public static GameDetailFragment newInstance(String gameId) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_detail);
        ((RecyclerView) findViewById(R.id.rv_game_media)).setLayoutManager(
                new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) findViewById(R.id.rv_guess_like)).setLayoutManager(new GridLayoutManager(mContext, 4));
        // Set before the two show calls, since each returns at once while built is false; this is
        // what draws data handed over before the views existed.
        built = true;
        showGame();
        showLikeGames();
    }

    @Override
    protected void onDestroyViewLazy() {
        // Cleared before the views go, so a later hand-over only stores its data, and a rebuilt
        // view draws it again.
        built = false;
        super.onDestroyViewLazy();
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        showGame();
    }

    public void showGuessLike(GameBeanList data) {
        // A missing answer or missing list clears the stored games, which hides the title and the
        // grid on the next draw.
        likeGames = data != null && data.getData() != null ? data.getData().getList() : null;
        showLikeGames();
    }

    private void showGame() {
        if (!built || gameBean == null) {
            return;
        }
        // The video comes first, then the screenshots.
        ArrayList<MediaResource> media = new ArrayList<>();
        if (!TextUtils.isEmpty(gameBean.getVideoUrl())) {
            // The video is added with type 2 and each image with type 1, which is how
            // GameImageAdapter receives them.
            media.add(new MediaResource(gameBean.getVideoUrl(), 2));
        }
        if (gameBean.getImage() != null) {
            for (String image : gameBean.getImage()) {
                media.add(new MediaResource(image, 1));
            }
        }
        RecyclerView mediaList = (RecyclerView) findViewById(R.id.rv_game_media);
        // With neither a video url nor images, the strip is hidden.
        mediaList.setVisibility(media.isEmpty() ? View.GONE : View.VISIBLE);
        mediaList.setAdapter(new GameImageAdapter(media));
        ((TextView) findViewById(R.id.tv_game_desc)).setText(gameBean.getOneword());
    }

    private void showLikeGames() {
        if (!built) {
            return;
        }
        boolean hasGames = likeGames != null && !likeGames.isEmpty();
        findViewById(R.id.tv_guess_like_title).setVisibility(hasGames ? View.VISIBLE : View.GONE);
        RecyclerView likeList = (RecyclerView) findViewById(R.id.rv_guess_like);
        likeList.setVisibility(hasGames ? View.VISIBLE : View.GONE);
        // The adapter is removed when there are no games, so an earlier list does not stay behind
        // the hidden grid.
        likeList.setAdapter(hasGames ? new GameRecItemAdapter(likeGames) : null);
    }
}
