package com.quasanex.app.huov7.model;

/** Posted after an answer was added, so the question list reloads. */
public class ConsultQuestionUpdateEvent {

}
