/*
 * Carries the game and gift ids for the small account request; neither can change after
 * construction.
 */
package com.quasanex.app.huov7.model;

/** Body of gameGift/smallAccountList. */
public class GetAccountListRequest {
    private String gameId;
    private String giftId;

    public GetAccountListRequest(String gameId, String giftId) {
        this.gameId = gameId;
        this.giftId = giftId;
    }
}
