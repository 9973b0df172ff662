package yc.shoot.entity;

/** Body shape of a level object. */
public enum ShapeType {
    Circle, Box
}
