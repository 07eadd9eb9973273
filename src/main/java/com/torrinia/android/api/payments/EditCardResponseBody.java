/*
 * Keys match field names; a missing "updated" key leaves it false.
 */
package com.torrinia.android.api.payments;

public class EditCardResponseBody {
    public Data data;

    public class Data{
        public boolean updated;
    }
}
