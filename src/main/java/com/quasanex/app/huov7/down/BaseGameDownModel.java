package com.quasanex.app.huov7.down;

/**
 * The game a download button stands for. Smallest form: IGameLayout only names the type; its
 * fields (game id, name, icon, url, package, download type and id) come with the download
 * manager.
 */
public class BaseGameDownModel {
}
