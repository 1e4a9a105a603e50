/*
 * Maps one chat message to the chat_messages table through ORMLite annotations. The table and
 * column names come from the companion constants, so queries can refer to columns without retyping
 * them. The database generates the id on insert, and the creation date is stored as indexed,
 * formatted text.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.database.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date

@DatabaseTable(tableName = ChatMessages.TABLE)
class ChatMessages {
    @DatabaseField(columnName = ID, generatedId = true)
    private var messageId: Int? = 0

    @DatabaseField(columnName = MESSAGE)
    lateinit var message: String
    /**
     * The date is stored as text in zero-padded yyyy-MM-dd HH:mm:ss form, so sorting this column
     * as text also sorts the messages by time.
     */
    @DatabaseField(columnName = DATE, dataType = DataType.DATE_STRING,format  = "yyyy-MM-dd HH:mm:ss", index = true)
    var creationDate: Date? = null
    @DatabaseField(columnName = USER_ID)
    lateinit var userId: String
    @DatabaseField(columnName = TYPE)
    lateinit var type: String

    companion object{
        const val TABLE = "chat_messages"
        const val ID = "message_id"
        const val MESSAGE = "message"
        const val DATE = "creation_date"
        const val USER_ID = "user_id"
        const val TYPE = "type"
    }

    override fun toString(): String {
        return "ChatMessages(messageId=$messageId, message='$message', creationDate=$creationDate, userId='$userId', type='$type')"
    }

}
