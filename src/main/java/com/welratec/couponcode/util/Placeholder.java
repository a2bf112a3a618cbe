/*
 * Empty package-private class with no members or behavior.
 */
package com.welratec.couponcode.util;

class Placeholder {
}
