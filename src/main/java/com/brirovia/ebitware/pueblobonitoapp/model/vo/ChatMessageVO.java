/*
 * Gson mapping of a chat payload: the top-level "arrayMessages" list holds MessagesObject entries,
 * and each entry pairs a User and a Message with a type string, a newMessage flag and a
 * creationDate string. Gson fills the fields by their @SerializedName keys, and the getters and
 * setters only pass the values through. No value is checked or parsed here, and the three nested
 * types implement Serializable while the outer wrapper does not.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wrapper for one response. If the JSON has no "arrayMessages" key, Gson leaves the list null
 * rather than empty, so callers must handle null.
 */
public class ChatMessageVO {

    @SerializedName("arrayMessages")
    private ArrayList<MessagesObject> arrayMessages;

    /**
     * Returns the field itself, not a copy, so changes made through the returned list show up in
     * this object.
     */
    public ArrayList<MessagesObject> getArrayMessages() {
        return arrayMessages;
    }

    public void setArrayMessages(ArrayList<MessagesObject> arrayMessages) {
        this.arrayMessages = arrayMessages;
    }

    /**
     * One chat entry. Every field stays null, or false for newMessage, when its key is missing
     * from the JSON.
     */
    public static class MessagesObject implements Serializable {

        @SerializedName("user")
        private User user;
        @SerializedName("message")
        private Message message;
        /**
         * Free string; no set of allowed values is checked here.
         */
        @SerializedName("type")
        private String type;
        /**
         * Primitive boolean, so a missing or null "newMessage" reads as false, never null.
         */
        @SerializedName("newMessage")
        private boolean newMessage;
        /**
         * Kept as raw text; any date parsing or formatting happens elsewhere.
         */
        @SerializedName("creationDate")
        private String creationDate;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public Message getMessage() {
            return message;
        }

        public void setMessage(Message message) {
            this.message = message;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isNewMessage() {
            return newMessage;
        }

        public void setNewMessage(boolean newMessage) {
            this.newMessage = newMessage;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }
    }

    /**
     * Text content of an entry. time, like creationDate, stays an unparsed string.
     */
    public static class Message implements Serializable {

        @SerializedName("body")
        private String body;
        @SerializedName("time")
        private String time;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * id is a boxed Integer, so a missing "id" stays null instead of becoming 0.
     */
    public static class User implements Serializable {

        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("lastName")
        private String lastName;

        /**
         * May return null. Unboxing it to int without a check throws a NullPointerException.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }
    }
}
