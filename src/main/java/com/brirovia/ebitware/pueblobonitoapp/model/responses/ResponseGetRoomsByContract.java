/*
 * JSON model for a list of rooms, each with a name and a size. Its toString lets a room object
 * serve directly as a display label.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetRoomsByContract extends ResponseGeneric implements Serializable {

    @SerializedName("rooms")
    private ArrayList<RoomDetail> rooms;

    public ArrayList<RoomDetail> getRooms() {
        return rooms;
    }

    public void setRooms(ArrayList<RoomDetail> rooms) {
        this.rooms = rooms;
    }

    public static class RoomDetail implements Serializable {

        @SerializedName("name")
        private String name;
        /**
         * Boxed Integer, so a missing size stays null, and unboxing it to int throws
         * NullPointerException.
         */
        @SerializedName("size")
        private Integer size;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getSize() {
            return size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        /**
         * Spinners show the name.
         */
        @Override
        public String toString() {
            // Returns null when the JSON left name out.
            return name;
        }
    }
}
