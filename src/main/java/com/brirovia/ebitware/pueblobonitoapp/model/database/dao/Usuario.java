/*
 * Holds the user's profile as an ORMLite-mapped row, mixing stored columns with values kept only
 * in memory. Fields with @DatabaseField are persisted through the Dao that DBHelper.getUsuarioDao
 * caches. On a version change, DBHelper.onUpgrade adds any of their columns missing from the
 * "usuario" table, as TEXT, since every persisted field except the generated id is a String.
 * Fields without the annotation, such as genero, imagen, cupon, state and adress, exist only on
 * the object and are not restored when a row is loaded.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.database.dao;

import android.graphics.Bitmap;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.brirovia.ebitware.pueblobonitoapp.model.vo.GenderVO;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@DatabaseTable
public class Usuario {

	public static final String TABLE_NAME = "usuario";

	/**
	 * Public so the column names can be used outside this class; DBHelper.addColumns matches the
	 * live table against these exact strings when upgrading.
	 */
	public static final String ID = "_id";
	public static final String ID_BACK_END ="idBackEnd";
	public static final String NAME = "name";
	public static final String LAST_NAME = "last_name";
	public static final String GENDER = "gender";
	public static final String PHONE = "phone";
	public static final String EMAIL = "email";
	public static final String DIRECCION = "direccion";
	public static final String MAIDEN_NAME = "maiden_name";
	public static final String URL_IMAGEN = "url_image";
	public static final String TIPO = "tipo";
	public static final String TIPO_DESCRIPTION = "tipo_description";
	public static final String TIENE_CARRO = "tieneCarrito";
	public static final String ISO_PAIS = "isoPais";
	public static final String PAIS = "pais";
	public static final String CITY = "city";
	public static final String ZIP_CODE = "zip_code";
	public static final String STREET = "street";
	public static final String SUBURB = "suburb";
	public static final String NUMBER = "number";

	/**
	 * Assigned by ORMLite when the row is inserted; there is no setter, so before insertion getId
	 * returns the int default of 0.
	 */
	@DatabaseField(columnName = ID, generatedId = true)
	private int id;

	@DatabaseField(columnName = ID_BACK_END)
	private String idBackEnd;

	@DatabaseField(columnName = NAME)
	private String name;

	@DatabaseField(columnName = LAST_NAME)
	private String lastName;

	/**
	 * In-memory gender object, separate from the stored gender string below; setting one does not
	 * update the other.
	 */
	private GenderVO genero;

	@DatabaseField(columnName = GENDER)
	private String gender;

	@DatabaseField(columnName = PHONE)
	private String phone;

	@DatabaseField(columnName = EMAIL)
	private String email;

	@DatabaseField(columnName = DIRECCION)
	private String direccion;

	@DatabaseField(columnName = MAIDEN_NAME)
	private String maidenName;

	/**
	 * The bitmap itself is never stored; only the urlImagende string below is written, to the
	 * url_image column.
	 */
	private Bitmap imagen;

	@DatabaseField(columnName = URL_IMAGEN)
	public String urlImagende;

	@DatabaseField(columnName = TIPO)
	public String tipo;

	@DatabaseField(columnName = TIPO_DESCRIPTION)
	public String tipoDescription;

	@DatabaseField(columnName = TIENE_CARRO)
	public String tieneCarro;

	@DatabaseField(columnName = ISO_PAIS)
	public String isoPais;

	@DatabaseField(columnName = PAIS)
	private String pais;

	@DatabaseField(columnName = CITY)
	private String city;

	@DatabaseField(columnName = ZIP_CODE)
	private String zipCode;

	@DatabaseField(columnName = STREET)
	private String street;

	@DatabaseField(columnName = SUBURB)
	private String suburb;

	@DatabaseField(columnName = NUMBER)
	private String number;

	private String cupon;

	private String state;

	private String adress;

	public String getAdress() {
		return adress;
	}

	public void setAdress(String adress) {
		this.adress = adress;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/**
	 * ORMLite needs this empty constructor to build an instance from a row before it fills the
	 * fields by reflection.
	 */
	public Usuario() {

	}


    public String getTipoDescription() {
        return tipoDescription;
    }

    public void setTipoDescription(String tipoDescription) {
        this.tipoDescription = tipoDescription;
    }

    /**
     * Sets the in-memory genero and imagen rather than the stored gender string and url, and sets
     * cupon, which is not stored. A row saved straight from this object therefore has null gender
     * and url_image columns.
     */
    public Usuario(String name, String lastName, GenderVO gender, String phoneNumber, String emailAddres, Bitmap image, String cupon){
		this.name = name;
		this.lastName = lastName;
		this.genero = gender;
		this.phone = phoneNumber;
		this.email = emailAddres;
		this.imagen = image;
		this.cupon = cupon;
	}

	public GenderVO getGenero() {
		return genero;
	}

	public void setGenero(GenderVO genero) {
		this.genero = genero;
	}

	public int getId() {
		return id;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String patPhoneNumber) {
		this.phone = patPhoneNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String mail) {
		this.email = mail;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getMaidenName() {
		return maidenName;
	}

	public void setMaidenName(String maidenName) {
		this.maidenName = maidenName;
	}

	public Bitmap getImagen() {
		return imagen;
	}

	public void setImagen(Bitmap imagen) {
		this.imagen = imagen;
	}

	public String getIdBackEnd() {
		return idBackEnd;
	}

	public void setIdBackEnd(String idBackEnd) {
		this.idBackEnd = idBackEnd;
	}

	/**
	 * Joins the three parts with single spaces and no null check, so string concatenation writes a
	 * missing part as the text "null": name "Ana", lastName "Ruiz" and a null maidenName give "Ana
	 * Ruiz null".
	 */
	public String getFullName() {
		return name + " " + lastName + " " + maidenName;
	}

	public String getIsoPais() {
		return isoPais;
	}

	public void setIsoPais(String isoPais) {
		this.isoPais = isoPais;
	}

	public String getTieneCarro() {
		return tieneCarro;
	}

	public void setTieneCarro(String tieneCarro) {
		this.tieneCarro = tieneCarro;
	}

	/**
	 * The reflection-based JSON-style output covers every field, including the Bitmap and the
	 * unstored ones, not only what the table holds.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
	}

	public String getCupon() {
		return cupon;
	}

	public void setCupon(String cupon) {
		this.cupon = cupon;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getSuburb() {
		return suburb;
	}

	public void setSuburb(String suburb) {
		this.suburb = suburb;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

}
