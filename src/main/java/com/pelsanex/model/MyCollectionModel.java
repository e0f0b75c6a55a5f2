/*
 * Declares the collection screen's model, which has no members of its own.
 */
package com.pelsanex.model;

import com.pelsanex.contract.MyCollectionContract;

public class MyCollectionModel implements MyCollectionContract.Model {
}
