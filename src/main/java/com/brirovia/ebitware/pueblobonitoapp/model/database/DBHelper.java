package com.brirovia.ebitware.pueblobonitoapp.model.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.ChatMessages;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;

public class DBHelper extends OrmLiteSqliteOpenHelper {

    // name of the database file for app
    private static final String DATABASE_NAME = "pueblo_bonito.db";
    // name of the dao classes for app
    private static final Class[] daoClasses = new Class[] { Usuario.class, Reservation.class, ChatMessages.class };
    // any time you make changes to your database objects, you may have to
    // increase the database version
    private static final int DATABASE_VERSION = 3;

    private Dao<Usuario, Integer> usuarioDao;
    private Dao<Reservation, Integer> reservationDao;
    private Dao<ChatMessages, Integer> chatMessagesDao;

    private SQLiteDatabase database;

    private Context context;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * We created a method to get the DAO of {@link Usuario} class to
     * manage this class
     */

    public Dao<Usuario, Integer> getUsuarioDao() throws SQLException {
        // Each DAO is looked up once and then cached until close().
        if (usuarioDao == null) {
            usuarioDao = getDao(Usuario.class);
        }
        return usuarioDao;
    }

    /**
     * We created a method to get the DAO of {@link Reservation} class to
     * manage this class
     */

    public Dao<Reservation, Integer> getReservationDao()  throws SQLException {
        if (reservationDao == null) {
            reservationDao = getDao(Reservation.class);
        }
        return reservationDao;
    }

    /**
     * We created a method to get the DAO of {@link ChatMessages} class to
     * manage this class
     */

    public Dao<ChatMessages, Integer> getChatMessagesDao()  throws SQLException {
        if (chatMessagesDao == null) {
            chatMessagesDao = getDao(ChatMessages.class);
        }
        return chatMessagesDao;
    }
    /**
     * This method will only be called if the database does not exist or was deleted at the start of
     * the application
     */
    @Override
    public void onCreate(final SQLiteDatabase database,
                         final ConnectionSource connectionSource) {
        try {
            this.database = database;
            createTables();
        } catch (SQLException e) {
            // onCreate cannot throw checked exceptions, so a failure surfaces as an unchecked
            // error and database creation does not complete.
            throw new RuntimeException(e);
        }

    }

    /**
     * This method will be called only if you change the database version.
     * Missing tables are created and missing columns are added to the existing ones.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase database,
                          final ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // oldVersion and newVersion are never read. Every upgrade runs the same pass: it creates
        // missing tables and adds missing columns. It never drops a table or a column, so stored
        // rows survive any version change.
        ArrayList<String> tnames = getTableNames(database);
        for (Class<?> daoClass : daoClasses) {
            try {
                Annotation annotation = daoClass.getAnnotation(DatabaseTable.class);
                // Classes without @DatabaseTable are skipped.
                if(annotation != null && annotation instanceof DatabaseTable) {
                    DatabaseTable databaseTable = ((DatabaseTable)annotation);
                    String tableName = databaseTable.tableName();
                    if(tableName.isEmpty()) {
                        // With no tableName in the annotation, the name is the simple class name
                        // with its first letter lower-cased. For example, Reservation gives
                        // "reservation". The tnames lookup is case-sensitive, so this string must
                        // match the stored table name exactly.
                        tableName = daoClass.getSimpleName().substring(0, 1).toLowerCase() + daoClass.getSimpleName().substring(1);
                    }

                    if(!tnames.contains(tableName)) {
                        TableUtils.createTable(connectionSource, daoClass);
                    } else {
                        addColumns(database, tableName, daoClass);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void close() {
        super.close();

        // The cached DAOs are cleared so the getters look them up again after the helper reopens.
        usuarioDao = null;
        reservationDao = null;
        chatMessagesDao = null;
    }

    /**
     * used to make sure the table exists.
     *
     * @throws java.sql.SQLException
     */
    public void createTables() throws SQLException {
        // Each table is created only if it is missing, so calling this on an existing database
        // changes nothing.
        if (!getUsuarioDao().isTableExists()) {
            TableUtils.createTable(getConnectionSource(), Usuario.class);
        }

        if (!getReservationDao().isTableExists()) {
            TableUtils.createTable(getConnectionSource(), Reservation.class);
        }

        if (!getChatMessagesDao().isTableExists()) {
            TableUtils.createTable(getConnectionSource(), ChatMessages.class);
        }
    }

    public void createChatMessageTable(){
        try {
            // Unlike createTables, this does no existence check; if the table already exists, the
            // SQLException is only logged.
            TableUtils.createTable(getConnectionSource(), ChatMessages.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //Delete all tables of the database
    public void deleteTablesBD(){
        try{
            // Passing true makes drop errors, such as a missing table, ignored. The tables are not
            // recreated here.
            TableUtils.dropTable( getConnectionSource(), Usuario.class, true);
            TableUtils.dropTable( getConnectionSource(), Reservation.class, true);
            TableUtils.dropTable( getConnectionSource(), ChatMessages.class, true);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    private ArrayList<String> getTableNames(SQLiteDatabase p_database) {
        ArrayList<String> tnames = new ArrayList<String>();
        Cursor cursor = p_database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);

        // This collects every table name SQLite reports, and an empty database yields an empty
        // list.
        if (cursor.moveToFirst()) {
            while ( !cursor.isAfterLast() ) {
                tnames.add(cursor.getString(0));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return tnames;
    }

    private void addColumns(SQLiteDatabase p_database, String p_tableName, Class<?> p_daoClass) {

        // LIMIT 0 returns no rows, but the cursor still exposes the table's column names for
        // getColumnIndex.
        Cursor cursor = p_database.rawQuery("SELECT * FROM " + p_tableName + " LIMIT 0", null);

        for(Field field : p_daoClass.getDeclaredFields()) {
            try {
                Annotation annotation = field.getAnnotation(DatabaseField.class);
                if(annotation != null) {
                    if(!((DatabaseField) annotation).foreign()) {
                        // the column is named after columnName when set, otherwise after the field
                        String fieldName = ((DatabaseField) annotation).columnName();
                        if (fieldName.isEmpty()) {
                            fieldName = field.getName();
                        }
                        // Presence is checked by exact column name, taken from columnName or else
                        // the Java field name.
                        boolean addColumn = cursor.getColumnIndex(fieldName) == -1;


                        if (addColumn) {
                            String fieldType = field.getType().getSimpleName();
                            p_database.execSQL(MessageFormat.format("ALTER TABLE `{0}` ADD COLUMN {1} {2};",
                                    p_tableName,
                                    fieldName,
                                    fieldType.equals(String.class.getSimpleName()) ? "TEXT" : fieldType.toUpperCase()));
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        cursor.close();
    }
}
