package com.quasanex.app.huov7.model;

/** Posted when paying for the three-yuan gift pack failed. */
public class ThreegiftfailEvent {
}
