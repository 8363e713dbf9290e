package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

import lombok.ToString;

/**
 * Data read from the search response. All fields are strings that may be null when missing, and
 * there are no setters.
 */
@ToString
public class Address implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class changes. Change it only if
     * the old serialized form must be rejected.
     */
    private static final long serialVersionUID = -6866011976134451350L;

    /**
     * House number of the address.
     */
    protected String streetNumber;

    /**
     * Street name of the address.
     */
    protected String street;

    /**
     * Name of the road.
     */
    protected String streetName;

    /**
     * Smaller administrative districts divisions that are directly below the Municipality entity,
     * for example neighbourhoods, boroughs, etc.
     */
    protected String municipalitySubdivision;

    /**
     * City or town of the address.
     */
    protected String municipality;

    /**
     * A level of government between County and Municipality. It is used in some countries.
     */
    protected String countrySecondarySubdivision;

    /**
     * A level of government between CountrySubdivision and CountrySecondarySubdivision. It is used in some countries.
     */
    protected String countryTertiarySubdivision;

    /**
     * First order administrative division that is used in the addressing of a country.
     */
    protected String countrySubdivision;

    /**
     * Post code or ZIP code of the address.
     */
    protected String postalCode;

    /**
     * ISO alpha-2 country code (such as US, NL, FR).
     */
    protected String countryCode;

    /**
     * Country name.
     */
    protected String country;

    /**
     * The ISO alpha-3 country code of the address (as opposed to the alpha-2 version)
     */
    protected String countryCodeISO3;

    /**
     * Full formatted address.
     */
    protected String freeformAddress;

    /**
     * Full name of the administrative body corresponding to CountrySubdivision key in the response.
     */
    protected String countrySubdivisionName;

    /**
     * Speed limit value.
     */
    protected String speedLimit;

    /**
     * Stored as a string because house numbers can contain letters or ranges.
     */
    public String getStreetNumber() {
        return streetNumber;
    }

    /**
     * Both street and streetName are separate fields. Neither one is filled in from the other.
     */
    public String getStreet() {
        return street;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getMunicipalitySubdivision() {
        return municipalitySubdivision;
    }

    public String getMunicipality() {
        return municipality;
    }

    /**
     * Optional and depends on the country, so expect null in many regions.
     */
    public String getCountrySecondarySubdivision() {
        return countrySecondarySubdivision;
    }

    public String getCountryTertiarySubdivision() {
        return countryTertiarySubdivision;
    }

    public String getCountrySubdivision() {
        return countrySubdivision;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Two-letter code. getCountryCodeISO3 gives the three-letter form of the same country.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCodeISO3() {
        return countryCodeISO3;
    }

    /**
     * Formatted as a whole, so it is not rebuilt from the other fields.
     */
    public String getFreeformAddress() {
        return freeformAddress;
    }

    public String getCountrySubdivisionName() {
        return countrySubdivisionName;
    }

    /**
     * Held as a string, so it carries no numeric unit. Parse it before comparing values.
     */
    public String getSpeedLimit() {
        return speedLimit;
    }
}
