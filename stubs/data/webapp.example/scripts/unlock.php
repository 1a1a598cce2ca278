{"header":"http://webapp.example/images/header.png","icon":"http://webapp.example/images/icon.png","message":"Trophy unlocked: First Win"}
