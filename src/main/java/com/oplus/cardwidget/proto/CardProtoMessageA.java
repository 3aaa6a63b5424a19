/*
 * An empty abstract class with no fields, methods or constructors.
 */
package com.oplus.cardwidget.proto;

public abstract class CardProtoMessageA {
}
