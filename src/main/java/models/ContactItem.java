/*
 * Plain mutable holder of one contact's fields. toString joins name and phone with a space and
 * prints "null" for a part that is missing.
 */
package models;

/**
 * One contact as the vault keeps it. Phone numbers and e-mails may also be held as JSON text
 * ({"phones":[...]}, {"emailid":[...]}).
 */
public class ContactItem {
    public String id;
    public String contactId;
    public String name;
    public String phone;
    public String phonesJson;
    public String emailsJson;
    public boolean selected;

    @Override
    public String toString() {
        return name + " " + phone;
    }
}
