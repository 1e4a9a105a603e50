/*
 * Runs a socket.io chat screen for one room and shows it in a RecyclerView through ChatAdapter.
 * The room key is picked from a pushed hotel, the reservation's project code, the passed hotel
 * value or "0", and becomes the socket namespace. The server's "room" event delivers the history.
 * With an active session the history waits for the presenter to call setChatMessages; otherwise
 * locally saved messages are put in front and shown at once. Sends are emitted and appended
 * locally, typing state is emitted from a TextWatcher, and off() tears the socket down, emitting
 * "destroy" once and saving new messages when there is no back-end id. Socket listeners share
 * mSocket, adapterChat and emitDestroy with UI callbacks, and they switch to the UI thread before
 * touching views.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.ChatMessages
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseChatRecords
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ChatMessageVO
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentChatContract
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.ChatAdapter
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Acts as the View side of FragmentChatContract: the injected presenter supplies the user,
 * reservation, language and stored history, and calls setInfo and setChatMessages back with
 * results.
 */
class ChatFragment : BaseFragment(), FragmentChatContract.View {

    /**
     * PUSH_HOTEL is shared by every instance; when non-empty it wins over the reservation in
     * onViewCreated, and this class never resets it.
     */
    companion object {
        var KEY_EXTRA_DATA = "KEY_EXTRA_DATA_CHAT"
        var KEY_EXTRA_DATA_HOTEL = "KEY_EXTRA_DATA_HOTEL"
        var PUSH_HOTEL = ""
        /**
         * The values go into plain fields, not arguments; hotelVal is read only as the second
         * fallback room key in onViewCreated.
         */
        fun newInstance(hotel: ResponseGetHotels.ListaHotel?, hotelVal: String?): ChatFragment {
            val chatFragment = ChatFragment()
            chatFragment.hotelDetails = hotel
            chatFragment.hotelVal = hotelVal
            return chatFragment
        }
    }

    /**
     * Set in onAttach; the onConnected listener uses it, so it is only valid once the fragment is
     * attached.
     */
    lateinit var contexto: Context
    var adapterChat: ChatAdapter? = null
    /**
     * Replaced on each createSocket call and read by every emit and by off(); it stays null until
     * the first call, or when IO.socket throws.
     */
    var mSocket: Socket? = null
    var otherUser: JSONObject ? = null
    // Input watcher variables
    private var last_text_edit: Long = 0
    private var delay: Long = 1000 // 1 seconds after user stops typing
    private var handler: Handler = Handler()
    /**
     * Posted by afterTextChanged and cancelled by onTextChanged, so it runs only if no edit
     * follows within delay. With delay 1000 the test needs now > last edit + 500, which holds
     * after the 1000 ms wait; it then emits a null "typing" to clear the indicator.
     */
    private var inputFinishChecker: Runnable = Runnable {
        if (System.currentTimeMillis() > last_text_edit + delay - 500) {
            mSocket?.emit("typing",null)
        }
    }
    /**
     * Schedules renewRunnable, the idle call to off() set up in createSocket.
     */
    var handlerToRenew = Handler()
    var renewRunnable: Runnable? = null
    var emitOne = true
    /**
     * Stays true until "destroy" has been emitted or received; it stops off() from emitting twice
     * and makes onRoomConected ignore room data after teardown.
     */
    private var emitDestroy = true

    object OffRunnable : Runnable {
        override fun run() {
        }

    }

    /**
     * Holds the room history from the socket while a session is active, so setChatMessages can put
     * the server records in front of it; it stays null on the guest path.
     */
    private var responseMessagesUseFromService: ArrayList<ChatMessageVO.MessagesObject> ? = null
    var isFirstMessage = true
    private var hotelDetails: ResponseGetHotels.ListaHotel ? = null
    private var hotelVal: String ? = null

    @Inject
    lateinit var presenter: FragmentChatContract.Presenter

    /**
     * Starts as the CHAT_NOLOGIN_CONFIG preference value and is replaced by the user's idBackEnd
     * in createSocket. It feeds the socket query, the user JSON when there is no user, and the
     * INCOMING/OUTGOING split.
     */
    var chatUserId = ""

    private val onConnected = Emitter.Listener {
        contexto.runOnUiThread { }
    }

    /**
     * Opens the socket on the project code of the first reservation with status "O" and stops
     * there. An empty list or no match opens nothing, and a null list throws on the !!.
     */
    override fun setInfo(reservation: ResponseReservations ?) {
        if (reservation is ResponseReservations) {
            if (reservation.getListaReservaciones()?.size!! > 0) {
                for (reservaciones in reservation.getListaReservaciones()!!) {
                    if (reservaciones.getStatus() == "O") {
                        var cveProyecto = reservaciones.getCveProyecto()
                        createSocket(cveProyecto)
                        break
                    }
                }
            }
        }
    }

    /**
     * presenter is used from onCreateView on, so this injection has to have run by then.
     */
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onBackPressed() {
        // Unbinds before the base class handles the back press, so the presenter stops calling
        // into this view.
        presenter.unbind()
        super.onBackPressed()
    }

    override fun onDestroyView() {
        // Tears the socket down while the fragment still has its activity, which the user JSON
        // built in off() reads when there is no user.
        off()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contexto = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View ? {
        val view = inflater.inflate(R.layout.fragment_chat, container, false)
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // Read before binding; createSocket overwrites it when the user has an idBackEnd.
        chatUserId = preferences.getString("CHAT_NOLOGIN_CONFIG", "")

        // Must come before onViewCreated, which asks the presenter for the reservation and the
        // user.
        presenter.bind(this)

        return view
    }

    /**
     * Chooses the room key in this order: PUSH_HOTEL, then the reservation's project code, then
     * hotelVal, then a presenter request answered through setInfo. Without a reservation it uses
     * "0".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        if (PUSH_HOTEL.length > 0) {
            createSocket(PUSH_HOTEL)
        } else if (presenter.getReservation() != null) {
            // Any exception here, including a null rejected by createSocket's non-null parameter,
            // falls back to hotelVal. A null hotelVal throws on !! and falls through to the
            // presenter request.
            try {
                createSocket(presenter.getReservation().getCveProyecto())
            } catch (e: Exception) {
                try {
                    createSocket(hotelVal!!)
                } catch (e: Exception) {
                    presenter.getReservationData(isOnline())
                }
            }
        } else {
            createSocket("0")
        }
    }



    /**
     * The first argument of the "room" event is the history array. The UI step is skipped once
     * emitDestroy is false, so a room event arriving after teardown does not rebuild the list.
     */
    private val onRoomConected = Emitter.Listener { args ->
        val arrayMessages = args.get(0) as JSONArray
        activity?.runOnUiThread {
            if (emitDestroy) {
                initRecycler(arrayMessages)
                if (emitOne) {
                    emitOne = false
                }
            }
        }
    }

    /**
     * The payload is ignored; any typing event only scrolls to the last message, and the count
     * check avoids scrolling to -1 on an empty list.
     */
    private val onTyping = Emitter.Listener {
        activity?.runOnUiThread {
            if (adapterChat != null && adapterChat?.itemCount!! > 0) {
                requireView().findViewById<RecyclerView>(R.id.containerMessages).smoothScrollToPosition(adapterChat?.itemCount!! - 1)
            }
        }
    }

    // The server closed the room: leave without emitting "destroy" again.
    private val onDestroy = Emitter.Listener {
        activity?.runOnUiThread {
            // Clearing the flag first makes off() skip its own "destroy" emit.
            emitDestroy = false
            off()
        }
    }

    /**
     * Formats the current time without milliseconds and parses it back, so the result is now
     * truncated to whole seconds; for example 10:15:30.780 becomes 10:15:30.000. It is the
     * creation date of guest-saved messages.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getCurrentDate(): Date? {
        val date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val localTime = sdf.format(date)
        Log.i("date", localTime)
        val dtStart = localTime
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        var time = format.parse(dtStart)
        return time
    }

    /**
     * Expects args[0] to be an array whose first object holds a "messages" array and a "sender"
     * object, and uses only the first entry of "messages". Parsing runs on the socket thread, so a
     * payload of another shape throws there before anything reaches the UI.
     */
    private val onNewMessage = Emitter.Listener {
        val jo: JSONObject = (it.get(0) as JSONArray).getJSONObject(0)
        val gson = Gson()
        val strMessage = jo.get("messages") as JSONArray

        val strSender = jo.get("sender") as JSONObject
        val messageObject = ChatMessageVO.MessagesObject()
        messageObject.user = gson.fromJson(strSender.toString(), ChatMessageVO.User::class.java)
        messageObject.message = gson.fromJson(strMessage.getJSONObject(0).toString(), ChatMessageVO.Message::class.java)
        activity?.runOnUiThread {
            val incomingMessage = messageObject
            // Marking it not new keeps saveMessagesGuest from storing it.
            incomingMessage.isNewMessage = false
            // Only messages whose sender id equals the user's idBackEnd are added, typed INCOMING,
            // and their time is parsed as ISO UTC. With no user the comparison is against null and
            // nothing is added.
            if (incomingMessage.user.id.toString() == presenter.getUser()?.idBackEnd) {
                incomingMessage.setCreationDate(convertToStringForLoad(convertToDateForSave(incomingMessage.message.time, true)))
                incomingMessage.setType("INCOMING")
                adapterChat?.addMessage(incomingMessage)
            }
        }
    }

    /**
     * Parses the time strings written by convertForLoadDate when loadPreviousConversations sorts
     * restored messages.
     */
    val DATE_FORMAT = "EEE MMM d HH:mm:ss zzzz yyyy"

    /**
     * Opens a socket for namespace toSet, registers the event listeners, then wires the send
     * button and the input watcher. It can run more than once, for example from onViewCreated and
     * again from setInfo.
     */
    fun createSocket(toSet: String) {
        // Dummy initilization, then if user is logged in, overwrite this for the correct ID.
        if (presenter.getUser() != null) {
            if (presenter.getUser().idBackEnd != null) {
                chatUserId = presenter.getUser().idBackEnd
            }
        }

        try {
            mSocket = null
            val options = IO.Options()
            options.forceNew = true
            // For example, toSet "0" with chat id g gives the query "ns=0&id=g&type=1".
            options.query = "ns=${toSet}&id=${chatUserId}&type=1"
            // Do not forget to set forceNew to true.
            if ("https://appadminweb.resort.example/appmovil/".contains("appadminweb")) {
                // The endpoint can be overridden through the pb.chatUrl system property.
                mSocket = IO.socket(System.getProperty("pb.chatUrl", "https://appadminweb.resort.example:3000/chat"), options)
            } else {
                mSocket = IO.socket("http://203.0.113.10:3007/chat", options)
            }

            // Connect
            mSocket?.on("message", onNewMessage)
            mSocket?.on("room", onRoomConected)
            mSocket?.on("typing", onTyping)
            mSocket?.on("connect", onConnected)
            mSocket?.on("destroy", onDestroy)

            mSocket?.connect()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Acts as the idle timeout calling off(). It is only posted when a message is sent, so a
        // chat where nothing is sent is never closed this way.
        renewRunnable = Runnable {
            off()
        }

        requireView().findViewById<Button>(R.id.btnSendMessage).onClick {
            // Every send reschedules off() for 30 000 ms later, dropping an earlier pending run.
            // off() removes whatever is still pending.
            renewRunnable?.let { handlerToRenew.removeCallbacks(it); handlerToRenew.postDelayed(it, 30000) }
            val text = requireView().findViewById<EditText>(R.id.txtInputMessage).text.toString()
            // Empty or whitespace-only input is not sent.
            if(text.isNotEmpty() && !text.isBlank()) {
                // An empty adapter lets a first message show before the history arrives; a later
                // non-empty room event replaces it in initRecycler.
                if(adapterChat == null) {
                    adapterChat = ChatAdapter(ArrayList(), chatUserId)
                    requireView().findViewById<RecyclerView>(R.id.containerMessages).adapter = adapterChat
                }

                // Three emits per send: the message, a notification carrying the sender, and a
                // null typing to clear the indicator. objectMessageToJson runs again for the local
                // copy, so that copy carries its own Date().
                mSocket?.emit("message", objectMessageToJson(text))
                mSocket?.emit("notification", userToJsonForNotification(presenter.getUser()))
                mSocket?.emit("typing",null)
                // The local copy is typed INCOMING and parsed with the non-support pattern, which
                // matches the Date.toString text that the JSON holds for time. Being marked new,
                // it is included in guest saves.
                val message = transformToMessageAdapter(objectMessageToJson(text), "INCOMING")
                adapterChat?.addMessage(message)
                requireView().findViewById<RecyclerView>(R.id.containerMessages).smoothScrollToPosition(adapterChat?.itemCount!! - 1)
                requireView().findViewById<EditText>(R.id.txtInputMessage).setText("")
            }
        }

        requireView().findViewById<EditText>(R.id.txtInputMessage).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(sendStop: Editable?) {
                // Non-empty text records the edit time, queues the idle check and emits typing
                // with the user JSON. Emptied text emits a null typing at once.
                if(sendStop?.length ?: 0 > 0) {
                    if (adapterChat != null && adapterChat?.itemCount!! > 0) {
                        requireView().findViewById<RecyclerView>(R.id.containerMessages)
                            .smoothScrollToPosition(adapterChat?.itemCount!! - 1)
                    }
                    last_text_edit = System.currentTimeMillis()
                    // onTextChanged cancels the pending check on every keystroke first, so only
                    // the check from the last keystroke stays queued.
                    handler.postDelayed(inputFinishChecker, delay)
                    mSocket?.emit("typing",userToJsonForNotification(presenter.getUser()))
                } else if(sendStop?.length == 0) {
                    mSocket?.emit("typing", null)
                }
            }

            override fun beforeTextChanged(stillWriting: CharSequence?, start: Int, count: Int, after: Int) {
                if (adapterChat != null && adapterChat?.itemCount!! > 0) {
                    requireView().findViewById<RecyclerView>(R.id.containerMessages).smoothScrollToPosition(adapterChat?.itemCount!! - 1)
                }
            }

            override fun onTextChanged(stillWriting: CharSequence?, start: Int, before: Int, count: Int) {
                handler.removeCallbacks(inputFinishChecker)
            }
        })
    }

    /**
     * time holds a Date object; when serialised it becomes Date.toString() text, the form
     * convertToDateForSave reads when isFromSupport is false.
     */
    private fun messageToJson(message: String): JSONObject {
        var msg = JSONObject()
        msg.put("body", message)
        msg.put("time", Date())
        return msg
    }

    /**
     * Nests the body/time message and the notification user JSON, the same fields that
     * transformToMessageAdapter reads back with Gson.
     */
    private fun objectMessageToJson(message: String): JSONObject {
        var msg = JSONObject()
        msg.put("message", messageToJson(message))
        msg.put("user", userToJsonForNotification(presenter.getUser()))
        return msg
    }

    /**
     * Round-trips the JSON through Gson, sets the type, marks the entry new so a guest save in
     * off() stores it, and replaces the creation date with the day-month-year label from
     * convertToStringForLoad.
     */
    internal fun transformToMessageAdapter(objectMessageToJson: JSONObject, type: String, isFromSupport: Boolean = false):ChatMessageVO.MessagesObject{
        val gson = Gson()
        val messageObject = gson.fromJson(objectMessageToJson.toString(), ChatMessageVO.MessagesObject::class.java)
        messageObject.type = type
        messageObject.setNewMessage(true)
        messageObject.setCreationDate(convertToStringForLoad(convertToDateForSave( messageObject.message.time, isFromSupport)))
        return messageObject
    }

    /**
     * Wraps the raw array under "arrayMessages" so Gson can fill ChatMessageVO, then types and
     * dates every entry. With an active session the list waits for setChatMessages; otherwise
     * saved messages go first and a new adapter is shown.
     */
    internal fun initRecycler(arrayMessages: JSONArray){

        val gson = Gson()
        val objects = JSONObject()
        objects.put("arrayMessages", arrayMessages)
        val responseMessages: ChatMessageVO = gson.fromJson(objects.toString(), ChatMessageVO::class.java)

        setValuesToResponseMessages(responseMessages.arrayMessages)

        Log.i("OS_TEST", "responseMessages.arrayMessages " + responseMessages.arrayMessages)

        if (presenter.isSessionActive()) {
            responseMessagesUseFromService = responseMessages.arrayMessages
            // The return value is not used here; with a session the list is shown only by
            // setChatMessages.
            presenter.getUser()?.idBackEnd?.let { presenter.getChatMessage(it, isOnline()) }
        }
        else {
            //Cheking if theres is a previous chat.
            val conversationsToFirstChat = initializePreviousChat()
            // Stored messages come first either way: addAll at index 0 on a non-empty list and
            // plain addAll on an empty one give the same order.
            if (conversationsToFirstChat != null && conversationsToFirstChat.isNotEmpty()) {
                if(responseMessages.arrayMessages != null && responseMessages.arrayMessages.isNotEmpty()) {
                    responseMessages.arrayMessages.addAll(0, conversationsToFirstChat)
                } else {
                    responseMessages.arrayMessages.addAll(conversationsToFirstChat)
                }
            }
            Log.i("Testing", responseMessages.arrayMessages.toString()  + "/*/*/*/*/*/*/*/*/*/*/*/*/*/*//*")
            Log.i("Size", responseMessages.arrayMessages.size.toString())
            // An existing adapter is kept when the new list is empty, so a message sent before the
            // history arrived stays on screen; otherwise a fresh adapter replaces it.
            if (!(adapterChat != null && responseMessages.arrayMessages.size == 0)) {
                requireView().findViewById<RecyclerView>(R.id.containerMessages).layoutManager = LinearLayoutManager(context)
                adapterChat = ChatAdapter(responseMessages.arrayMessages, chatUserId)
                requireView().findViewById<RecyclerView>(R.id.containerMessages).adapter = adapterChat
                if (adapterChat?.itemCount!! > 0) {
                    requireView().findViewById<RecyclerView>(R.id.containerMessages).smoothScrollToPosition(adapterChat?.itemCount!! - 1)
                }
            }
        }
    }

    /**
     * Marks every entry new, which puts it in guest saves. Entries from chatUserId become INCOMING
     * and are parsed in Date.toString form; all others become OUTGOING and are parsed as ISO UTC.
     */
    private fun setValuesToResponseMessages(responseMessages: ArrayList<ChatMessageVO.MessagesObject>){
        Log.i("0S_TEST", "responseMessages $responseMessages")
        if (responseMessages != null) {
            if (responseMessages.isNotEmpty()) {
                Log.i("0S_TEST", "responseMessages " + responseMessages.toString())
                for (actualMessage in responseMessages) {

                    actualMessage.setNewMessage(true)
                    // For example, chatUserId "42" with sender id 42 gives INCOMING, while sender
                    // id 7 gives OUTGOING.
                    val type = if (chatUserId != actualMessage.user.id.toString()) "OUTGOING" else "INCOMING"
                    if (type == "INCOMING") {
                        actualMessage.type = "INCOMING"
                    } else {
                        actualMessage.type = "OUTGOING"
                    }
                    actualMessage.setCreationDate(convertToStringForLoad(convertToDateForSave(actualMessage.message.time,type == "OUTGOING")))
                }
            }
        }
    }

    fun off() {
        // The destroy emit and the guest save only run while connected. Otherwise the socket is
        // only stripped of listeners and closed. The pending off() callbacks are always dropped.
        if (mSocket != null && mSocket?.connected()!!) {
            // Built before disconnecting; with no user it reads activity, so this path needs the
            // fragment attached.
            val data = userToJsonForRoom(presenter.getUser())
            if (emitDestroy) {
                mSocket?.emit("destroy", data)
                emitDestroy = false
            }
            mSocket?.disconnect()

            // The named listeners are removed first, then off() with no arguments clears the rest,
            // including "connect".
            mSocket?.off("message", onNewMessage)
            mSocket?.off("room", onRoomConected)
            mSocket?.off("typing", onTyping)
            mSocket?.off("destroy", onDestroy)
            mSocket?.off()
            mSocket?.close()

            // Local saving happens only with no user or no idBackEnd; users with a back-end id are
            // not stored here.
            if (presenter.getUser() != null){
                if(presenter.getUser().idBackEnd == null) saveMessagesGuest()
            } else {
                saveMessagesGuest()
            }
        } else {
            // Still connecting or reconnecting: drop the listeners and close so it stops retrying.
            mSocket?.off()
            mSocket?.close()
        }
        handlerToRenew.removeCallbacks(OffRunnable)
        renewRunnable?.let { handlerToRenew.removeCallbacks(it) }
    }

    /**
     * Payload of the "destroy" emit: an envelope whose name repeats the id, wrapping the user
     * object that also carries type 1.
     */
    private fun userToJsonForRoom(user: Usuario ?): JSONObject {
        var jsonObject = JSONObject()
        var jsonObjectEnvelope = JSONObject()
        if (user != null) {
            jsonObjectEnvelope.put("name", user.idBackEnd)
            jsonObject.put("id", user.idBackEnd)
            jsonObject.put("name", user.name)
            jsonObject.put("last_name", user.lastName)
            jsonObject.put("email", user.email)
        } else {
            jsonObjectEnvelope.put("name", chatUserId)
            jsonObject.put("id", chatUserId)
            jsonObject.put("name", activity!!.resources.getString(R.string.txt_guest))
            jsonObject.put("last_name", "PB")
            jsonObject.put("email", "invitado@resort.example")
        }
        jsonObject.put("type", 1)
        jsonObjectEnvelope.put("user", jsonObject)
        return jsonObjectEnvelope
    }

    /**
     * The same user object without the envelope; it is sent with notification and typing, and it
     * is the user inside each outgoing message.
     */
    internal fun userToJsonForNotification(user: Usuario ?): JSONObject {
        var jsonObject = JSONObject()
        if (user != null) {
            jsonObject.put("id", user.idBackEnd)
            jsonObject.put("name", user.name)
            jsonObject.put("last_name", user.lastName)
            jsonObject.put("email", user.email)
        } else {
            jsonObject.put("id", chatUserId)
            jsonObject.put("name", activity!!.resources.getString(R.string.txt_guest))
            jsonObject.put("last_name", "PB")
            jsonObject.put("email", "invitado@resort.example")
        }
        jsonObject.put("type", 1)
        return jsonObject
    }

    @SuppressLint("NewApi")
    private fun saveMessagesGuest() {
        if(adapterChat?.messages != null && adapterChat?.itemCount!! > 0) {
            var messagesToStore = ArrayList<ChatMessages>()
            if (adapterChat != null) {
                for (messageToSave in adapterChat!!.messages) {
                    if(messageToSave.isNewMessage) {
                        var storeDBMessage = ChatMessages()
                        var type = "INCOMING"
                        Log.i("OS_TEST", " messageToSave.user.id.toString() " + messageToSave.user.id.toString())
                        // The user's own id gives INCOMING and other ids OUTGOING, and an id
                        // containing "-" is forced back to INCOMING. With no user the first test
                        // is false, so only the "-" rule yields INCOMING.
                        type = if (messageToSave.user.id.toString() == presenter.getUser()?.idBackEnd) "INCOMING" else "OUTGOING"
                        type = if (messageToSave.user.id.toString().contains("-")) "INCOMING" else type //If is from user in support
                        storeDBMessage.userId = "0"
                        storeDBMessage.message = messageToSave.message.body
                        val isOutgoing = type == "OUTGOING"

                        // Uses the save time, not the message time. Restored messages are sorted
                        // on this value, so entries from one save tie to the second and keep their
                        // saved order because the list sort is stable.
                        storeDBMessage.creationDate = getCurrentDate()
                        storeDBMessage.type = type
                        Log.i("OS_TEST", "storeDBMessage " + storeDBMessage.toString() + "************************************************************************************************")
                        messagesToStore.add(storeDBMessage)
                        Log.i("OS_TEST,", "stored" + messagesToStore + " +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++")
                    }
                }
                presenter.saveChatMessage(messagesToStore)
            }
        }
    }

    private fun saveMessages() {
        if(adapterChat?.messages != null && adapterChat?.itemCount!! > 0) {
            var messagesToStore = ArrayList<ChatMessages>()
            if (adapterChat != null) {
                for (messageToSave in adapterChat!!.messages) {
                    if (messageToSave.isNewMessage) {
                        var storeDBMessage = ChatMessages()
                        var type =
                            if (messageToSave.user.id.toString() == presenter.getUser()?.idBackEnd) "INCOMING" else "OUTGOING"
                        storeDBMessage.userId = presenter.getUser().idBackEnd
                        storeDBMessage.message = messageToSave.message.body
                        val isOutgoing = type == "OUTGOING"
                        storeDBMessage.creationDate =
                            convertToDateForSave(messageToSave.message.time, isOutgoing)
                        storeDBMessage.type = type
                        Log.i("OS_TEST", "storeDBMessage " + storeDBMessage.toString())
                        messagesToStore.add(storeDBMessage)
                    }
                }
                presenter.saveChatMessage(messagesToStore)
            }
        }
    }

    /* Return the stored chat messages, sorted by time.*/
    private fun loadPreviousConversations(conversations: ArrayList<ChatMessages>): ArrayList<ChatMessageVO.MessagesObject> {
        val conversationsToLoad = ArrayList<ChatMessageVO.MessagesObject>()
        // Every restored entry gets the same user, either a stub with id 0 or the signed-in user,
        // so authorship comes only from the stored type.
        var userSession: ChatMessageVO.User ? = ChatMessageVO.User()

        if (presenter.getUser() == null) {
            userSession?.id = 0
            userSession?.name = activity!!.resources.getString(R.string.txt_guest)
            userSession?.lastName = "PB"
        } else {
            userSession = getUserForLoad(presenter.getUser())
        }

        for (index in 0 until conversations.size) {
            val conversation = conversations[index]
            val messageToLoad = ChatMessageVO.MessagesObject()
            messageToLoad.setMessage(getMessageForLoad(conversation))
            messageToLoad.setUser(userSession!!)
            messageToLoad.setNewMessage(false)
            messageToLoad.setType(conversation.type)
            messageToLoad.setCreationDate(convertToStringForLoad(conversation.creationDate!!))
            conversationsToLoad.add(messageToLoad)
        }
        // Each comparison reparses both time strings with DATE_FORMAT; the strings were made by
        // convertForLoadDate from creationDate, which the !! above has already required.
        conversationsToLoad.sortWith(Comparator { first, second ->
            stringToDate(first.message.time, DATE_FORMAT)!!
                .compareTo(stringToDate(second.message.time, DATE_FORMAT) !!) })
        Log.i("Test", conversationsToLoad.toString())
        return conversationsToLoad
    }

    /**
     * Null in gives null out; an unparseable string throws ParseException, and the callers' !!
     * turns a null into an exception.
     */
    private fun stringToDate(aDate: String ?, format: String): Date ? {
        if (aDate == null) return null
        return SimpleDateFormat(format).parse(aDate)
    }

    private fun orderConversationByTimeAndDate(conversation: java.util.ArrayList<ChatMessageVO.MessagesObject>): ArrayList<ChatMessageVO.MessagesObject> {
        return ArrayList()
    }

    /**
     * Picks the parse pattern: Date.toString layout in Locale.US when isFromSupport is false,
     * otherwise ISO with milliseconds and a literal Z read as UTC. For example, T10:15:30.250Z
     * gives 10:15:30.250 UTC. A string in the other form throws ParseException to the caller.
     */
    private fun convertToDateForSave(fecha: String, isFromSupport: Boolean = false): Date {

        val simpleDateFormat: SimpleDateFormat
        if (!isFromSupport) {
            simpleDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
            return simpleDateFormat.parse(fecha)
        } else {
            // Messages in support mode carry an ISO-8601 UTC timestamp.
            simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        return simpleDateFormat.parse(fecha)
    }

    /**
     * Builds a display label only: "Esp" gives the Spanish (MX) day-month-year form and any other
     * language gives the US English month-day-year form. The time of day is dropped.
     */
    private fun convertToStringForLoad(fecha: Date): String {
        val map = HashMap<String, String>()

        if ("Esp" == presenter.getLanguage()) {
            map["l"] = "es"
            map["c"] = "MX"
            map["p"] = "dd MMMM yyyy"
        } else {
            map["l"] = "en"
            map["c"] = "US"
            map["p"] = "MMMM dd yyyy"
        }

        val cc = Locale(map["l"], map["c"])
        return SimpleDateFormat(map["p"], cc).format(fecha)
    }

    /**
     * Writes the stored date in Date.toString layout with the default locale;
     * loadPreviousConversations parses it back with DATE_FORMAT for sorting.
     */
    private fun convertForLoadDate(fecha: Date): String {
        val simpleDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy")
        return simpleDateFormat.format(fecha)
    }

    private fun getMessageForLoad(messageSaved: ChatMessages): ChatMessageVO.Message {
        val message = ChatMessageVO.Message()
        message.setBody(messageSaved.message)
        message.setTime(convertForLoadDate(messageSaved.creationDate!!))
        return message
    }

    /**
     * Integer.valueOf throws NumberFormatException when idBackEnd is null or not numeric.
     */
    private fun getUserForLoad(userSession: Usuario): ChatMessageVO.User {
        val user = ChatMessageVO.User()
        user.setId(Integer.valueOf(userSession.idBackEnd))
        user.setName(userSession.name)
        user.setLastName(userSession.lastName)
        return user
    }

    private fun addDateIfIsDifferenteDate(list:  ArrayList<ChatMessageVO.MessagesObject>, current: String, previous: String, position: Int) {
        val messagesObject = ChatMessageVO.MessagesObject()
        messagesObject.setMessage(ChatMessageVO.Message())
        if (position == 0 || previous != current) {
            messagesObject.message.setBody(current)
            messagesObject.setType("DATE")
            list.add(messagesObject)
        }
    }

    /**
     * Asks the presenter with an empty id and uses the returned list directly; a null or empty
     * result gives null, so initRecycler adds nothing.
     */
    private fun initializePreviousChat(): ArrayList<ChatMessageVO.MessagesObject>? {
        val chatHistoryMessages = presenter.getChatMessage("", isOnline())
        if (chatHistoryMessages != null && chatHistoryMessages.isNotEmpty() ?: false) {
            return loadPreviousConversations(chatHistoryMessages)
        }
        return null
    }

    /**
     * Turns the server records into entries carrying the user's data, types them INCOMING when
     * usuarioId equals chatUserId, sorts them by fecha, puts them before the held room history,
     * then shows everything in a new adapter keyed by idBackEnd.
     */
    override fun setChatMessages(response: ResponseChatRecords?) {
        val messages = ArrayList<ChatMessageVO.MessagesObject>()
        val userTmp = presenter.getUser()
        val userParsed = getUserForLoad(userTmp)
        if(response?.historial != null && response?.historial?.isNotEmpty() ?: false) {
            // fecha is read as ISO with a numeric zone offset, for example T10:15:30.000-0600; the
            // same pattern drives the sort below.
            val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            for(chatMessage in response?.historial ?: throw NullPointerException()) {
                val msg = ChatMessageVO.MessagesObject()
                val chatMsg = ChatMessageVO.Message()
                chatMsg.setBody(chatMessage.mensaje)
                chatMsg.setTime(chatMessage.fecha)
                msg.setMessage(chatMsg)
                msg.setUser(userParsed!!)
                msg.setNewMessage(false)
                var type = "OUTGOING"
                if (chatUserId == chatMessage.usuarioId.toString()) {
                    type = "INCOMING"
                    msg.setType(type)
                } else {
                    msg.setType(type)
                }
                msg.setCreationDate(convertToStringForLoad(fmt.parse(chatMessage.fecha)))
                messages.add(msg)
            }
            messages.sortWith(Comparator { first, second ->
                stringToDate(first.message.time, "yyyy-MM-dd'T'HH:mm:ss.SSSZ") !!
                    .compareTo(stringToDate(second.message.time, "yyyy-MM-dd'T'HH:mm:ss.SSSZ") !!) })
        }
        if(messages.isNotEmpty()){
            // A non-empty held list gets the records in front, so server records come before live
            // room messages; an empty held list simply receives them.
            if(responseMessagesUseFromService != null && responseMessagesUseFromService?.isNotEmpty()!!) {
                responseMessagesUseFromService?.addAll(0, messages)
            } else if (responseMessagesUseFromService != null) {
                responseMessagesUseFromService?.addAll(messages)
            }
        }

        // Same guard as in initRecycler: an existing adapter stays when there is nothing to show.
        if (!(adapterChat != null && responseMessagesUseFromService?.size == 0)) {
            requireView().findViewById<RecyclerView>(R.id.containerMessages).layoutManager = LinearLayoutManager(context)
            adapterChat = ChatAdapter(responseMessagesUseFromService as ArrayList<ChatMessageVO.MessagesObject>, presenter.getUser().idBackEnd)
            requireView().findViewById<RecyclerView>(R.id.containerMessages).adapter = adapterChat
            if (adapterChat?.itemCount!! > 0) {
                requireView().findViewById<RecyclerView>(R.id.containerMessages).smoothScrollToPosition(adapterChat?.itemCount!! - 1)
            }
        }
    }

    override fun initView(v: View) {

    }

}
