// Replacement for the unserved cast library com.android.cast.dlna: listeners of cast actions, called on the main thread.
package com.android.cast.dlna.dmc.control;

import org.jupnp.support.model.TransportState;

public interface ICastInterface {

    interface EventListener<T> {
        void onSuccess(T data);

        void onFailed(String error);
    }

    /** onSuccess gets the cast URI. */
    interface CastEventListener extends EventListener<String> {
    }

    interface PlayEventListener extends EventListener<Void> {
    }

    interface StopEventListener extends EventListener<Void> {
    }

    /** info is null when err is set. */
    interface GetInfoListener<T> {
        void onGetInfoResult(T info, String err);
    }

    interface ISubscriptionListener {
        void onSubscriptionTransportStateChanged(TransportState state);
    }
}
