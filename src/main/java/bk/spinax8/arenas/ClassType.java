/*
 * An empty public class that declares no fields, constructors or methods.
 */
package bk.spinax8.arenas;

public class ClassType {

}
