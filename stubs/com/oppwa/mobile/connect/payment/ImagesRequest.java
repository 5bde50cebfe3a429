// OPPWA mobile SDK stand-in.
package com.oppwa.mobile.connect.payment;

public class ImagesRequest {
}
