package smsservice;

import apiservice.ApiCallbackStub;
import tasks.TaskSource;

/** The binder the SMS retriever service answers on. */
public class SmsCallbackStub extends ApiCallbackStub {
    public SmsCallbackStub(TaskSource task, int kind) {
        super(task, kind);
    }
}
