/*
 * An empty type with no fields or methods; Reservation creates one by default.
 */
package androidapp.torrinia.com.torrinia.models.reservation;

public class PaymentDetails {
}
