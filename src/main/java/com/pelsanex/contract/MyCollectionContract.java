/*
 * Empty Model marker for the collection screen; it declares no methods.
 */
package com.pelsanex.contract;

public interface MyCollectionContract {

    interface Model {
    }
}
