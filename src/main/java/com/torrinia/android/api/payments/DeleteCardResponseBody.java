/*
 * Keys match field names; a missing "deleted" key leaves it false.
 */
package com.torrinia.android.api.payments;

public class DeleteCardResponseBody {
    public Data data;

    public class Data {
        public boolean deleted;
    }
}
