/*
 * Contract for a receiver that takes ad data of a chosen type.
 */
package com.ad.session;

public interface AdDataInflater<AdData> {

     void inflateData(AdData data);
}
