/*
 * Declares an empty class with no fields or methods.
 */
package com.fenvilio.shopmanager.shop.event;

public class ShopEvent {
}
