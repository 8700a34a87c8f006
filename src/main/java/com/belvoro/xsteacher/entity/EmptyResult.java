/*
 * A class with no fields, standing as a type that carries no data.
 */
package com.belvoro.xsteacher.entity;

public class  EmptyResult {
}
