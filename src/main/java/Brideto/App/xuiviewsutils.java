package Brideto.App;

/** Module of the app whose code is not part of this project; downloadservice only holds its type. */
public class xuiviewsutils {
}
