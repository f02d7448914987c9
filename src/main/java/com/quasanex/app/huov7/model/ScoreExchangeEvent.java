package com.quasanex.app.huov7.model;

/** Posted after score was exchanged in the score mall: the mine tab reloads. */
public class ScoreExchangeEvent {
}
