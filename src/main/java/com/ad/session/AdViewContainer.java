/*
 * Empty package-private marker interface with no methods.
 */
package com.ad.session;

interface AdViewContainer {
}
