/*
 * Contract for the chat fragment. The presenter loads reservation data and chat records through
 * View callbacks, and it also saves and reads stored chat messages and reports the language
 * directly.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter.contracts;

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt;
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.ChatMessages;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseChatRecords;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;

import java.util.ArrayList;
import java.util.List;

public interface FragmentChatContract {

    interface View extends BaseViewInt{
        void setInfo(ResponseReservations reservations);
        void setChatMessages(ResponseChatRecords responseChatRecords);
    }

    interface Presenter extends BasePresenterInt<FragmentChatContract.View>{
        void getReservationData(boolean showProgress);
        /**
         * Unlike the void loaders, this returns its value right away.
         */
        String getLanguage();
        /**
         * Takes the whole batch of messages to store in one call.
         */
        void saveChatMessage(List<ChatMessages> messages);
        /**
         * Returns stored messages right away, filtered by idAlojamiento. nuevo is a boxed Boolean
         * and may be null.
         */
        ArrayList<ChatMessages> getChatMessage(String idAlojamiento, Boolean nuevo);
    }

}
